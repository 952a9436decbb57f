// Stand-in for Leanback's pending focus move: s steps left (sign = direction), a the position it ended on.
package androidx.leanback.widget;

import androidx.recyclerview.widget.RecyclerView;

public class o_2 {
    public final GridLayoutManager t;
    public final RecyclerView b;
    public final boolean r;
    public int s;
    public int a = -1;

    public o_2(GridLayoutManager owner, int steps, boolean r) {
        this.t = owner;
        this.b = owner.r;
        this.s = steps;
        this.r = r;
    }

    // Finishes the move: the owner no longer has it pending.
    public void j() {
        if (t.G == this) {
            t.G = null;
        }
    }
}
