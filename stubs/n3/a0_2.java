// Stand-in for Glide's byte-array resource: keeps the bytes; recycling does nothing.
package n3;

public class a0_2 implements g3.c0_2 {
    public final byte[] bytes;

    public a0_2(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return this.bytes;
    }

    @Override
    public void a() {
    }
}
