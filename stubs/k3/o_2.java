// Stand-in for Glide's model cache, made with its maximum size.
package k3;

public class o_2 {
    public o_2(long maxSize) {
    }
}
