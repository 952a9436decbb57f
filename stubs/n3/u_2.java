// Stand-in for a Glide bitmap transformation passed to l() (no members are called).
package n3;

public class u_2 {
}
