// Stand-in for Material's BottomSheetBehavior: keeps a bottom sheet's offsets, flags and state, and moves its view to a state's top.
package com.google.android.material.bottomsheet;

import android.view.View;

import com.google.android.material.shape.MaterialShapeDrawable;

import java.lang.ref.WeakReference;

public class BottomSheetBehavior extends androidx.coordinatorlayout.widget.Behavior {
    public boolean b;           // expands straight to D, with no half-expanded stop
    public float d;             // downward fling speed past which the sheet hides
    public int e;               // peek height
    public MaterialShapeDrawable i; // background shape, or null
    public int D;               // expanded top when b is set
    public int E;               // half-expanded top
    public int G;               // collapsed top
    public boolean I;           // can be hidden
    public boolean J;           // draggable
    public boolean K;           // a drag moves the state to 1
    public int L = 4;           // 1 dragging, 3 expanded, 4 collapsed, 5 hidden, 6 half-expanded
    public int T;               // hidden top (the parent's height)
    public WeakReference<View> U;   // the sheet view
    public WeakReference<View> V;   // the scrolling child inside the sheet
    public int Y = -1;          // pointer that last touched the scrolling child
    public boolean a0;          // touches are ignored

    public void setState(int state) {
        C(state);
    }

    public void C(int state) {
        this.L = state;
    }

    // Slide reports go to callbacks, and the stand-in has none.
    public void u(int top) {
    }

    public int x() {
        return this.b ? this.D : 0;
    }

    // The sheet may hide once it is dragged below its collapsed top.
    public boolean D(View view, float yVelocity) {
        return view.getTop() > this.G;
    }

    public void E(View view, int state, boolean animate) {
        int top = state == 3 ? x() : state == 6 ? this.E : state == 5 ? this.T : this.G;
        view.offsetTopAndBottom(top - view.getTop());
        C(state);
    }
}
