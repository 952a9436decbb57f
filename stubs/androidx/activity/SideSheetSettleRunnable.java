// Stand-in for the side sheet's settle runnable: applies the pending state of its SheetStateUpdater.
package androidx.activity;

import app.ui.sheet.SheetStateUpdater;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSettleRunnable implements Runnable {

    public final Object target;

    public SideSheetSettleRunnable(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        SheetStateUpdater updater = (SheetStateUpdater) this.target;
        updater.posted = false;
        ((SideSheetBehavior) updater.sheet).r(updater.pendingState);
    }
}
