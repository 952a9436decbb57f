// Stand-in for AppCompat's MenuBuilder: a working framework menu with the root-menu call (close(boolean) is the framework menu's own).
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.MenuItem;

public class MenuBuilder extends com.android.internal.view.menu.MenuBuilder {

    public MenuBuilder(Context context) {
        super(context);
    }

    @Override
    public MenuBuilder getRootMenu() {
        return this;
    }

    // Stand-in for AppCompat's MenuBuilder.Callback: item selected and menu mode changed.
    public interface Callback {

        boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

        void onMenuModeChange(MenuBuilder menu);
    }
}
