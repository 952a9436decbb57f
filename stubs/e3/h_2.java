// Stand-in for Glide's Options passed to transcoders (no members are called).
package e3;

public class h_2 {
}
