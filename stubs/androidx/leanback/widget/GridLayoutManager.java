// Stand-in for Leanback's GridLayoutManager: a plain layout engine that adds, measures and places the rows it is handed.
package androidx.leanback.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public static final Rect f0 = new Rect();

    // Orientation: 0 lays rows out along x, 1 along y.
    public int s;
    public WindowAlignment X;
    public final Flow V = new Flow();
    public final Grid v = new Grid();
    public final Edges t = new Edges();
    public final Children a = new Children();
    public final ViewsStateBundle c0 = new ViewsStateBundle();
    public final RecyclerView.Recycler B;
    public PendingMoveSmoothScroller G;
    public int C;
    public int E;
    public int I = -1;
    public int J;
    public int T = 1;
    public int w;
    public int rowSize;
    public int extent;
    public int selectedPosition = -1;

    public GridLayoutManager(RecyclerView view) {
        view.setLayoutManager(this);
        B = new RecyclerView.Recycler(view);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams source) {
        return new LayoutParams(source);
    }

    public static int X0(View view) {
        return view.getMeasuredWidth();
    }

    public static int W0(View view) {
        return view.getMeasuredHeight();
    }

    // Start of a row on the secondary axis.
    public int a1(int row) {
        return row * rowSize;
    }

    public void f1(View view, int row, int start, int end, int other) {
        if (s == 0) {
            view.layout(start, other, end, other + W0(view));
        } else {
            view.layout(other, start, other + X0(view), end);
        }
    }

    public void B1() {
        extent = 0;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            extent = Math.max(extent, t.b(recyclerView.getChildAt(i)));
        }
    }

    // Moves the focus position E by up to `moves` steps of T while a child exists there; returns the steps left.
    public int l1(int moves, boolean preventScroll) {
        while (moves != 0) {
            int next = E + (moves > 0 ? T : -T);
            if (findViewByPosition(next - w) == null) {
                break;
            }
            E = next;
            moves -= Integer.signum(moves);
        }
        return moves;
    }

    public int H() {
        return recyclerView == null || recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
    }

    // True once the last item is shown.
    public boolean d1() {
        return H() == 0 || recyclerView.findViewHolderForAdapterPosition(H() - 1) != null;
    }

    public void b(View view, int index, boolean disappearing) {
        if (view.getParent() == recyclerView) {
            recyclerView.removeView(view);
        }
        recyclerView.addView(view, index);
    }

    public boolean R() {
        return recyclerView != null && recyclerView.hasFocus();
    }

    public void S0() {
        selectedPosition = E;
    }

    public void h1(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        view.measure(spec(params.width), spec(params.height));
    }

    private static int spec(int size) {
        return size >= 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    public void C0(RecyclerView.Recycler recycler, int index, View view) {
        recyclerView.removeViewAt(index);
        recycler.scrap.add(view);
    }

    public void x0(View view, RecyclerView.Recycler recycler) {
        recyclerView.removeView(view);
        recycler.scrap.add(view);
    }

    public void B(View view, Rect rect) {
        rect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    public static final class Flow {
        // Set: views end at the given edge instead of starting there.
        public boolean c;
    }

    public final class Grid {
        public boolean g;

        // Largest adapter position among the shown rows, -1 when none.
        public int b() {
            int last = -1;
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                if (holder != null) {
                    last = Math.max(last, holder.getAdapterPosition());
                }
            }
            return last;
        }
    }

    // Edges of a view on the layout axis.
    public final class Edges {
        public int b(View view) {
            return s == 0 ? view.getRight() : view.getBottom();
        }

        public int e(View view) {
            return s == 0 ? view.getLeft() : view.getTop();
        }
    }

    public final class Children {
        public int n(View view) {
            return recyclerView.indexOfChild(view);
        }
    }

    // Stand-in for Leanback's grid layout params: the row's holder is in `a`.
    public static class LayoutParams extends RecyclerView.LayoutParams {
        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    // Stand-in for Leanback's pending focus move: pendingMoves steps left (sign = direction), targetPosition the position it ended on.
    public static class PendingMoveSmoothScroller {
        public final GridLayoutManager owner;
        public final RecyclerView recyclerView;
        public final boolean staggeredGrid;
        public int pendingMoves;
        public int targetPosition = -1;

        public PendingMoveSmoothScroller(GridLayoutManager owner, int steps, boolean staggeredGrid) {
            this.owner = owner;
            this.recyclerView = owner.recyclerView;
            this.pendingMoves = steps;
            this.staggeredGrid = staggeredGrid;
        }

        // Finishes the move: the owner no longer has it pending.
        public void stop() {
            if (owner.G == this) {
                owner.G = null;
            }
        }
    }
}
