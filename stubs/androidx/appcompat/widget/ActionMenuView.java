// Stand-in for AppCompat's ActionMenuView: a framework ActionMenuView that keeps its presenter E.
package androidx.appcompat.widget;

import android.content.Context;

public class ActionMenuView extends android.widget.ActionMenuView {

    public ActionMenuPresenter E;

    public ActionMenuView(Context context) {
        super(context);
    }
}
