// Stand-in for AppCompat's toolbar action bar (ToolbarActionBar): the toolbar wrapper, the window callback and the framework bar.
package f;

import android.app.ActionBar;
import android.view.Window;

import l.a4_2;

public class p0_2 {

    public final a4_2 a;
    public final Window.Callback b;
    public final ActionBar c;

    public p0_2(a4_2 a, Window.Callback b, ActionBar c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    // setDisplayHomeAsUpEnabled.
    public void m(boolean enabled) {
        if (this.c != null) {
            this.c.setDisplayHomeAsUpEnabled(enabled);
        }
    }
}
