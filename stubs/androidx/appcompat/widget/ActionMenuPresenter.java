// Stand-in for AppCompat's ActionMenuPresenter: its root menu, callback, overflow popup and sub-menu (action button) popup.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.Callback;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

public class ActionMenuPresenter {

    public MenuBuilder menu;
    public Callback callback;
    public MenuPopupHelper overflowPopup;
    public MenuPopupHelper actionButtonPopup;

    // True when a showing overflow popup was dismissed.
    public boolean hideOverflowMenu() {
        if (isOverflowMenuShowing()) {
            this.overflowPopup.popup.dismiss();
            return true;
        }
        return false;
    }

    public boolean isOverflowMenuShowing() {
        return this.overflowPopup != null && this.overflowPopup.isShowing();
    }
}
