// Stand-in for Glide's downsample strategy: b is the strategy constant passed to l().
package n3;

public class n_2 {
    public static final n_2 b = new n_2();
}
