// Stand-in for Glide's ModelLoader interface (no members are called).
package k3;

public interface r_2 {
}
