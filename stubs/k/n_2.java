// Stand-in for AppCompat's MenuBuilder: a working framework menu with the root-menu and close calls.
package k;

import android.content.Context;

import com.android.internal.view.menu.MenuBuilder;

public class n_2 extends MenuBuilder {

    public n_2(Context context) {
        super(context);
    }

    // getRootMenu.
    public n_2 k() {
        return this;
    }

    // close(allMenusAreClosing).
    public void c(boolean allMenusAreClosing) {
        close(allMenusAreClosing);
    }
}
