// Stand-in for Glide's pool factory interface: h() creates a new pooled object.
package a4;

public interface a_2 {
    Object h();
}
