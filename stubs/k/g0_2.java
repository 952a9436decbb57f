// Stand-in for AppCompat's SubMenuBuilder: a menu that keeps its parent menu K and its item L.
package k;

import android.content.Context;
import android.view.MenuItem;

public class g0_2 extends n_2 {

    public final n_2 K;
    public final MenuItem L;

    public g0_2(Context context, n_2 parent, MenuItem item) {
        super(context);
        this.K = parent;
        this.L = item;
    }

    @Override
    public n_2 k() {
        return this.K.k();
    }
}
