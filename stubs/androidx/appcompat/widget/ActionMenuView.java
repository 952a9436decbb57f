// Stand-in for AppCompat's ActionMenuView: a framework ActionMenuView that keeps its presenter.
package androidx.appcompat.widget;

import android.content.Context;

public class ActionMenuView extends android.widget.ActionMenuView {

    public ActionMenuPresenter presenter;

    public ActionMenuView(Context context) {
        super(context);
    }
}
