// Stand-in for Glide's executor type (no members are called).
package j3;

public class d_2 {
}
