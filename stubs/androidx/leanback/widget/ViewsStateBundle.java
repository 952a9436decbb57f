// Stand-in for Leanback's saved child view states: c maps a position's key to its saved hierarchy state.
package androidx.leanback.widget;

import androidx.recyclerview.widget.r1_2;

public class ViewsStateBundle {
    public r1_2 c;
}
