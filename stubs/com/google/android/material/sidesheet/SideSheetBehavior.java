// Stand-in for Material's SideSheetBehavior: keeps a side sheet's views, size and state, and moves its view to a state's left.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;

public class SideSheetBehavior extends androidx.coordinatorlayout.widget.Behavior {
    public final SheetDelegate a = new SheetDelegate(this);
    public boolean draggable;   // a drag moves the state to 1
    public int h = 5;           // 1 dragging, 3 expanded, 5 hidden
    public int l;               // sheet width
    public int o;               // inner margin
    public WeakReference<View> p;   // the sheet view
    public WeakReference<View> q;   // the sibling whose margin follows the sheet
    public final Set<Object> u = new LinkedHashSet<>();

    public void r(int state) {
        this.h = state;
    }

    public void t(View view, int state, boolean animate) {
        int left = state == 3 ? this.a.n() : this.a.o();
        view.offsetLeftAndRight(left - view.getLeft());
        r(state);
    }
}
