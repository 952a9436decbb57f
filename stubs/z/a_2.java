// Stand-in for CoordinatorLayout's Behavior: the common base of the bottom and side sheet behaviours.
package z;

public abstract class a_2 {
}
