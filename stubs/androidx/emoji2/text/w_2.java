// Stand-in for a shared holder class; kind 0 is Leanback's window alignment (main axis o, second axis p).
package androidx.emoji2.text;

public final class w_2 {
    public Object o;
    public Object p;

    public w_2(int kind) {
    }
}
