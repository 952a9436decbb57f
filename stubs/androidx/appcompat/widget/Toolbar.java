// Stand-in for AppCompat's Toolbar (the app's action bar view): a framework Toolbar keeping its menu view, menu host and menu callback.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.support.TypedWrapper;

import androidx.core.view.MenuHostHelper;

public class Toolbar extends android.widget.Toolbar {

    public ActionMenuView l_3;
    public final MenuHostHelper R = new MenuHostHelper();
    public TypedWrapper c0;

    public Toolbar(Context context) {
        super(context);
        this.l_3 = new ActionMenuView(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.l_3 = new ActionMenuView(context);
    }

    // isOverflowMenuShowing.
    public boolean p() {
        return isOverflowMenuShowing();
    }
}
