// Stand-in for Okio's Options: the trie m that BufferUtil.select walks.
package b8;

public final class n_2 {
    public final int[] m;

    public n_2(int[] m) {
        this.m = m;
    }
}
