// Stand-in for Glide's Util: a is its hex character table.
package z3;

public class n_2 {
    public static final char[] a = "0123456789abcdef".toCharArray();
}
