// Stand-in for Material's side-sheet edge delegate, for a sheet on the right edge: its resting lefts and fling decisions.
package com.google.android.material.sidesheet;

import android.view.View;
import android.view.ViewGroup;

public final class SheetDelegate {
    private final SideSheetBehavior behavior;

    public SheetDelegate(SideSheetBehavior behavior) {
        this.behavior = behavior;
    }

    // Expanded left.
    public int n() {
        return o() - this.behavior.l - this.behavior.o;
    }

    // Hidden left: the parent's width, or 0 with no attached sheet view.
    public int o() {
        View view = this.behavior.p != null ? this.behavior.p.get() : null;
        return view != null && view.getParent() instanceof View ? ((View) view.getParent()).getWidth() : 0;
    }

    public int p() {
        return o();
    }

    public int q() {
        return n();
    }

    // Moving left opens a right-edge sheet.
    public boolean x(float xVelocity) {
        return xVelocity < 0.0f;
    }

    public boolean L(View view, float xVelocity) {
        return view.getLeft() > n();
    }

    public boolean A(float xVelocity, float yVelocity) {
        return xVelocity > 0.0f && Math.abs(xVelocity) > Math.abs(yVelocity);
    }

    public boolean z(View view) {
        return view.getLeft() > (n() + o()) / 2;
    }

    // 1 when expanded, 0 when hidden.
    public float d(int left) {
        int range = o() - n();
        return range == 0 ? 0.0f : (float) (o() - left) / range;
    }

    public void M(ViewGroup.MarginLayoutParams params, int left, int right) {
        params.rightMargin = o() - left;
    }
}
