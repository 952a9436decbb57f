// Stand-in for AppCompat's MenuPopupHelper: keeps the popup window it shows.
package androidx.appcompat.view.menu;

import android.widget.PopupWindow;

public class MenuPopupHelper {

    public PopupWindow popup;

    public boolean isShowing() {
        return this.popup != null && this.popup.isShowing();
    }
}
