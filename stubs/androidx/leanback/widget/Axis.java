// Stand-in for one axis of Leanback's window alignment (WindowAlignment.Axis): edge paddingMin, and size - paddingMax used for reversed flow.
package androidx.leanback.widget;

public class Axis {
    public int size;
    public int paddingMin;
    public int paddingMax;
}
