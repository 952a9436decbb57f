// Stand-in for Glide's model-loader factory interface: g() builds a loader.
package k3;

public interface s_2 {
    r_2 g(x_2 factory);
}
