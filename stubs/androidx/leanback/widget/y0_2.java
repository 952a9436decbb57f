// Stand-in for one axis of Leanback's window alignment: edge j, and i - k used for reversed flow.
package androidx.leanback.widget;

public class y0_2 {
    public int i;
    public int j;
    public int k;
}
