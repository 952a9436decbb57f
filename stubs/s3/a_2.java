// Stand-in for Glide's resource transcoder interface: e() turns one resource into another.
package s3;

public interface a_2 {
    g3.c0_2 e(g3.c0_2 resource, e3.h_2 options);
}
