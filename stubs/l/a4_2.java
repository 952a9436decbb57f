// Stand-in for AppCompat's ToolbarWidgetWrapper (the action bar's decor toolbar): keeps the Toolbar a.
package l;

import androidx.appcompat.widget.Toolbar;

public class a4_2 {

    public final Toolbar a;

    public a4_2(Toolbar a) {
        this.a = a;
    }
}
