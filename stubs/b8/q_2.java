// Stand-in for Okio's Segment: bytes a[b..c) and next f in the buffer's circular list.
package b8;

public final class q_2 {
    public static final int SIZE = 8192;
    public final byte[] a;
    public int b;
    public int c;
    public q_2 f;

    public q_2() {
        this(new byte[SIZE], 0, 0);
    }

    public q_2(byte[] a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
