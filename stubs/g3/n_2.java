// Stand-in for Glide's engine job listener (no members are called).
package g3;

public interface n_2 {
}
