// Stand-in for the drag-helper callback base (ViewDragHelper.Callback role): defaults for the hooks SheetDragCallback overrides.
package com.bumptech.glide;

import android.view.View;

public abstract class c_2 {
    public int C(View view) {
        return 0;
    }

    public int D() {
        return 0;
    }

    public void F(int state) {
    }

    public void G(View view, int left, int top) {
    }

    public void H(View view, float xVelocity, float yVelocity) {
    }

    public abstract boolean M(int pointerId, View view);

    public int q(int position, View view) {
        return 0;
    }

    public int r(int position, View view) {
        return 0;
    }
}
