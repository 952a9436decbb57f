// Stand-in for the drag-helper callback base (androidx.customview's ViewDragHelper.Callback): defaults for the hooks SheetDragCallback overrides.
package androidx.customview.widget;

import android.view.View;

public abstract class Callback {
    public int getViewHorizontalDragRange(View view) {
        return 0;
    }

    /**
     * This stub's version takes no child view, whereas ViewDragHelper.Callback's version takes
     * one.
     */
    public int getViewVerticalDragRange() {
        return 0;
    }

    public void onViewDragStateChanged(int state) {
    }

    public void onViewPositionChanged(View view, int left, int top) {
    }

    public void onViewReleased(View view, float xVelocity, float yVelocity) {
    }

    public abstract boolean tryCaptureView(int pointerId, View view);

    public int clampViewPositionHorizontal(int position, View view) {
        return 0;
    }

    public int clampViewPositionVertical(int position, View view) {
        return 0;
    }
}
