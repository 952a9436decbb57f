// Stand-in for AppCompat's toolbar action bar (ToolbarActionBar): the toolbar wrapper, the window callback and the framework bar.
package androidx.appcompat.app;

import android.view.Window;

import androidx.appcompat.widget.ToolbarWidgetWrapper;

public class ToolbarActionBar extends ActionBar {

    public final ToolbarWidgetWrapper decorToolbar;
    public final Window.Callback windowCallback;
    public final android.app.ActionBar frameworkActionBar;

    public ToolbarActionBar(ToolbarWidgetWrapper decorToolbar, Window.Callback windowCallback, android.app.ActionBar frameworkActionBar) {
        this.decorToolbar = decorToolbar;
        this.windowCallback = windowCallback;
        this.frameworkActionBar = frameworkActionBar;
    }

    /**
     * Forwards to the framework bar and does nothing without one, whereas AppCompat sets the Up
     * option on its decor toolbar.
     */
    @Override
    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        if (this.frameworkActionBar != null) {
            this.frameworkActionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }
}
