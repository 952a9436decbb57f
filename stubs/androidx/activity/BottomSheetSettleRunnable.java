// Stand-in for the bottom sheet's settle runnable: applies the pending state of its SheetStateUpdater.
package androidx.activity;

import app.ui.sheet.SheetStateUpdater;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSettleRunnable implements Runnable {

    public final Object target;

    public BottomSheetSettleRunnable(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        SheetStateUpdater updater = (SheetStateUpdater) this.target;
        updater.posted = false;
        ((BottomSheetBehavior) updater.sheet).C(updater.pendingState);
    }
}
