// Stand-in for AppCompat's SubMenuBuilder: a menu that keeps its parent menu and its item.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.MenuItem;

public class SubMenuBuilder extends MenuBuilder {

    public final MenuBuilder parentMenu;
    public final MenuItem item;

    public SubMenuBuilder(Context context, MenuBuilder parent, MenuItem item) {
        super(context);
        this.parentMenu = parent;
        this.item = item;
    }

    @Override
    public MenuBuilder getRootMenu() {
        return this.parentMenu.getRootMenu();
    }
}
