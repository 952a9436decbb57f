// Stand-in for Glide's byte-array resource: keeps the bytes; recycling only marks it.
package n3;

public class a0_2 implements g3.c0_2 {
    public final byte[] bytes;
    public boolean recycled;

    public a0_2(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return this.bytes;
    }

    @Override
    public void a() {
        this.recycled = true;
    }
}
