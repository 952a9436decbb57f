// Stand-in for AppCompat's MenuPopupHelper: keeps the popup window i it shows.
package k;

import android.widget.PopupWindow;

public class y_2 {

    public PopupWindow i;

    // isShowing.
    public boolean b() {
        return this.i != null && this.i.isShowing();
    }
}
