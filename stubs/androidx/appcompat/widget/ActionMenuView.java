// Stand-in for AppCompat's ActionMenuView: a framework ActionMenuView that keeps its presenter E.
package androidx.appcompat.widget;

import android.content.Context;

import l.k_2;

public class ActionMenuView extends android.widget.ActionMenuView {

    public k_2 E;

    public ActionMenuView(Context context) {
        super(context);
    }
}
