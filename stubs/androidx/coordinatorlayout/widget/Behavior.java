// Stand-in for CoordinatorLayout's Behavior (top-level here, as there is no CoordinatorLayout stand-in): the common base of the bottom and side sheet behaviours.
package androidx.coordinatorlayout.widget;

public abstract class Behavior {
}
