// Stand-in for Glide's multi-model loader factory (no members are called).
package k3;

public class x_2 {
}
