/*
 * Merges state requests for a bottom sheet (mode 0) or a side sheet (mode 1). Each call stores the
 * newest state in pendingState and, when nothing is posted yet, posts the mode's settle runnable
 * on the sheet view's next animation frame. That runnable receives this updater when it is built.
 */
package app.ui.sheet;

import android.view.View;

import androidx.activity.BottomSheetSettleRunnable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import androidx.core.view.ViewCompat;

/**
 * Updates sheet state.
 */
public final class SheetStateUpdater {

    public final int mode;
    public final Runnable settleRunnable;
    public boolean posted;
    public final androidx.coordinatorlayout.widget.Behavior sheet;
    public int pendingState;

    public void updateState(int state) {
        switch(this.mode) {
            case 0:
                BottomSheetBehavior behavior = (BottomSheetBehavior)this.sheet;
                Reference reference = behavior.U;
                // A missing or cleared reference to the sheet view drops the request, and
                // pendingState keeps its old value.
                if(reference != null && reference.get() != null) {
                    // While posted is true, later calls only overwrite pendingState, so requests
                    // for 4 then 3 leave 3 pending.
                    this.pendingState = state;
                    if(!this.posted) {
                        // The settle runnable is passed to postOnAnimation only once until posted is
                        // cleared.
                        View child = (View)behavior.U.get();
                        BottomSheetSettleRunnable runnable = (BottomSheetSettleRunnable)this.settleRunnable;
                        ViewCompat.Api16Impl.postOnAnimation(child, runnable);
                        this.posted = true;
                    }

                    return;
                }

                return;
            default:
                // Any mode other than 0 is handled as a side sheet, whose view is held in p.
                SideSheetBehavior sideBehavior = (SideSheetBehavior)this.sheet;
                if(sideBehavior.p != null && sideBehavior.p.get() != null) {
                    this.pendingState = state;
                    if(!this.posted) {
                        View child = (View)sideBehavior.p.get();
                        // Mode 1 must carry the SideSheetSettleRunnable set by the side-sheet
                        // constructor, or this cast throws.
                        androidx.activity.SideSheetSettleRunnable runnable = (androidx.activity.SideSheetSettleRunnable)this.settleRunnable;
                        ViewCompat.Api16Impl.postOnAnimation(child, runnable);
                        this.posted = true;
                    }

                    return;
                }

        }
    }
    public SheetStateUpdater(BottomSheetBehavior behavior) {
        this.mode = 0;
        this.sheet = behavior;
        // Mode 0 pairs the bottom sheet with a BottomSheetSettleRunnable, and updateState casts it
        // back to that type.
        this.settleRunnable = new BottomSheetSettleRunnable(5, this);
    }

    public SheetStateUpdater(SideSheetBehavior behavior) {
        this.mode = 1;
        this.sheet = behavior;
        this.settleRunnable = new androidx.activity.SideSheetSettleRunnable(9, this);
    }
}
