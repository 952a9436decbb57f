/*
 * ViewDragHelper callback for a BottomSheetBehavior (kind 0) or a SideSheetBehavior (other kinds)
 * that reads and drives their fields directly. It decides which view may be captured and keeps
 * movement to one axis within a range. It reports each position change back to the behavior, and
 * on release it picks a number that it passes to the behavior's E or t method.
 */
package app.ui.sheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.SharedHelpers;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

/**
 * Handles drag events.
*/
public final class SheetDragCallback extends androidx.customview.widget.Callback {

    public final int kind;

    public final androidx.coordinatorlayout.widget.Behavior sheet;

    public SheetDragCallback(androidx.coordinatorlayout.widget.Behavior sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;

    }

    @Override
    public int getViewHorizontalDragRange(View view) {
        switch (kind) {
            case 1:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.sheet;
                // Only kind 1 sums l and o; every other kind, bottom sheets included, uses the
                // default.
                return sideSheetBehavior.l + sideSheetBehavior.o;
            default:
                return super.getViewHorizontalDragRange(view);
        }
    }

    @Override
    public int getViewVerticalDragRange() {
        switch (kind) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.sheet;

                return bottomSheetBehavior.I ? bottomSheetBehavior.T : bottomSheetBehavior.G;
            default:
                return super.getViewVerticalDragRange();
        }
    }

    @Override
    public void onViewDragStateChanged(int state) {
        switch (this.kind) {
            case 0:
                // State 1 is ViewDragHelper.STATE_DRAGGING; it is passed on only when K is set,
                // and for side sheets only when draggable is set.
                if (state == 1 && ((BottomSheetBehavior) this.sheet).K) {
                    ((BottomSheetBehavior)this.sheet).C(1);
                }
                return;
            default:
                if (state == 1 && ((SideSheetBehavior) this.sheet).draggable) {
                    ((SideSheetBehavior) this.sheet).r(1);
                }
                return;
        }
    }

    @Override
    public void onViewPositionChanged(View view, int left, int top) {
        switch (kind) {
            case 0:
                ((BottomSheetBehavior)this.sheet).u(top);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.sheet;
                Reference reference = sideSheetBehavior.q;
                View weakReference = reference != null ? (View) reference.get() : null;
                if (weakReference != null) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) weakReference.getLayoutParams();
                    if (marginLayoutParams != null) {
                        sideSheetBehavior.a.M(marginLayoutParams, view.getLeft(), view.getRight());
                        // The params are passed to a.M with the child's edges and then set back,
                        // so the view lays out with them.
                        weakReference.setLayoutParams(marginLayoutParams);
                    }
                }
                final Set set = sideSheetBehavior.u;
                if (set.isEmpty()) {
                    return;
                }
                sideSheetBehavior.a.d(left);
                final Iterator iterator = set.iterator();
                if (!iterator.hasNext()) {
                    return;
                }
                throw SharedHelpers.unexpectedListener(iterator);
        }
    }

    @Override
    public void onViewReleased(View view, float xVelocity, float yVelocity) {
        int top;
        switch (kind) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior)this.sheet;

                // y grows downward, so a negative yVelocity is an upward fling. It gives 3 when b
                // is set; otherwise 3 if the top is at or above E and 6 if it is below. For
                // example, top 200 with E 300 gives 3.
                if (yVelocity < 0.0f) {
                    if (bottomSheetBehavior.b) {
                        top = 3;
                    } else {
                        top = view.getTop();
                        System.currentTimeMillis();

                        top = top <= bottomSheetBehavior.E ? 3 : 6;
                    }
                } else if (bottomSheetBehavior.I && bottomSheetBehavior.D(view, yVelocity)) {
                    if (Math.abs(xVelocity) < Math.abs(yVelocity) && yVelocity > bottomSheetBehavior.d) {
                        top = 5;
                    } else if (view.getTop() > (bottomSheetBehavior.x() + bottomSheetBehavior.T) / 2) {
                        top = 5;
                    } else if (bottomSheetBehavior.b || Math.abs(view.getTop() - bottomSheetBehavior.x()) < Math.abs(view.getTop() - bottomSheetBehavior.E)) {
                        top = 3;
                    } else {
                        top = 6;
                    }
                } else if (yVelocity != 0.0f && !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
                    int top2 = view.getTop();
                    if (bottomSheetBehavior.b || Math.abs(top2 - bottomSheetBehavior.E) >= Math.abs(top2 - bottomSheetBehavior.G)) {
                        top = 4;
                    } else {
                        top = 6;
                    }
                } else {
                    // A release with no vertical speed, or a mostly horizontal one, snaps by
                    // distance. With b set, nearer D gives 3 and nearer G gives 4. Above E, the
                    // top itself is weighed against its distance to G: top 100, E 300, G 500 gives
                    // 3, since 100 < 400.
                    int top3 = view.getTop();
                    if (bottomSheetBehavior.b) {
                        int top1 = Math.abs(top3 - bottomSheetBehavior.D) < Math.abs(top3 - bottomSheetBehavior.G) ? 3 : 4;
                        top = top1;
                    } else {
                        int scrollY = bottomSheetBehavior.E;
                        if (top3 < scrollY) {
                            if (top3 < Math.abs(top3 - bottomSheetBehavior.G)) {
                                top = 3;
                            } else {
                                top = 6;
                            }
                        } else if (Math.abs(top3 - scrollY) < Math.abs(top3 - bottomSheetBehavior.G)) {
                            top = 6;
                        } else {
                            top = 4;
                        }
                    }
                }
                bottomSheetBehavior.E(view, top, true);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.sheet;
                // Side sheet: a.x(xVelocity) true gives 3. When a.L accepts, a.A or a.z give 5,
                // else 3. A zero or mostly vertical release gives 3 when the left edge is nearer
                // a.n() and 5 when nearer a.o(). Any other horizontal fling gives 5.
                if (sideSheetBehavior.a.x(xVelocity)) {
                    top = 3;
                } else {
                    if (sideSheetBehavior.a.L(view, xVelocity)) {
                        top = (sideSheetBehavior.a.A(xVelocity, yVelocity) || sideSheetBehavior.a.z(view)) ? 5 : 3;
                    } else if (xVelocity == 0.0f || !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
                        int left = view.getLeft();
                        if (Math.abs(left - sideSheetBehavior.a.n()) < Math.abs(left - sideSheetBehavior.a.o())) {
                            top = 3;
                        } else {
                            top = 5;
                        }
                    } else {
                        top = 5;
                    }
                }
                sideSheetBehavior.t(view, top, true);
        }
    }

    @Override
    public boolean tryCaptureView(int pointerId, View view) {
        switch (kind) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.sheet;
                // No capture while L is 1 or a0 is set. When L is 3 and this is pointer Y, there
                // is also no capture while the view in V can still scroll up. Otherwise only the
                // view held in U is captured.
                if (bottomSheetBehavior.L == 1 || bottomSheetBehavior.a0) {
                    return false;
                }
                if (bottomSheetBehavior.L == 3 && bottomSheetBehavior.Y == pointerId) {
                    Reference weakReference = bottomSheetBehavior.V;
                    View view2 = weakReference != null ? (View) weakReference.get() : null;
                    if (view2 != null && view2.canScrollVertically(-1)) {
                        return false;
                    }
                }
                System.currentTimeMillis();
                
                Reference weakReference2 = bottomSheetBehavior.U;
                return weakReference2 != null && weakReference2.get() == view;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.sheet;
                int state = sideSheetBehavior.h;
                // Side sheets capture only the view held in p, and never while h is 1.
                if (state != 1) {
                    Reference weakReference3 = sideSheetBehavior.p;
                    if (weakReference3 != null && weakReference3.get() == view) {
                        return true;
                    }
                }
                return false;

        }
    }

    @Override
    public int clampViewPositionHorizontal(int position, View view) {
        switch (kind) {
            case 0:
                // Returning the current left pins bottom sheets horizontally, just as side sheets
                // keep their top below.
                return view.getLeft();
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.sheet;
                return androidx.core.math.MathUtils.clamp(position, sideSheetBehavior.a.q(), sideSheetBehavior.a.p());
        }
    }

    @Override
    public int clampViewPositionVertical(int position, View view) {
        switch (kind) {
            case 0:
                // The top stays between x() and getViewVerticalDragRange(), so changing that range
                // also moves this limit.
                return androidx.core.math.MathUtils.clamp(position, ((BottomSheetBehavior) this.sheet).x(), getViewVerticalDragRange());
            default:
                return view.getTop();
        }
    }
}
