// Stand-in for AppCompat's Toolbar (the app's action bar view): a framework Toolbar keeping its menu view, menu host and menu callback.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.menu.MenuBuilder;

import androidx.core.view.MenuHostHelper;

public class Toolbar extends android.widget.Toolbar {

    public ActionMenuView menuView;
    public final MenuHostHelper menuHostHelper = new MenuHostHelper();
    public MenuBuilder.Callback menuBuilderCallback;

    public Toolbar(Context context) {
        super(context);
        this.menuView = new ActionMenuView(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.menuView = new ActionMenuView(context);
    }
}
