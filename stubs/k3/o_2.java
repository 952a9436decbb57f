// Stand-in for Glide's model cache: keeps its maximum size.
package k3;

public class o_2 {
    public final long maxSize;

    public o_2(long maxSize) {
        this.maxSize = maxSize;
    }
}
