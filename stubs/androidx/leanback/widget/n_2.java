// Stand-in for Leanback's grid layout params: the row's holder is in `a`.
package androidx.leanback.widget;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class n_2 extends RecyclerView.LayoutParams {
    public n_2(ViewGroup.LayoutParams source) {
        super(source);
    }
}
