// Stand-in for Play services' client base: context b, handler e, lock g, service h, listener o, service id p, request ids s.
package h4;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.atomic.AtomicInteger;

import t4.o2_2;

public class b_2 {
    public static final Object[] t = new Object[0];
    public final Context b;
    public final Handler e;
    public final Object g = new Object();
    public h_2 h;
    public o2_2 o;
    public final int p;
    public final AtomicInteger s = new AtomicInteger();

    public b_2(Context b, Handler e, int p) {
        this.b = b;
        this.e = e;
        this.p = p;
    }
}
