// Stand-in for Leanback's WindowAlignment: the main axis and the second axis of a grid's window alignment.
package androidx.leanback.widget;

public final class WindowAlignment {
    public Axis mainAxis;
    public Axis secondAxis;

    // One axis (WindowAlignment.Axis): edge paddingMin, and size - paddingMax used for reversed flow.
    public static class Axis {
        public int size;
        public int paddingMin;
        public int paddingMax;
    }
}
