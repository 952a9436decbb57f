// Stand-in for AndroidX's RecyclerView: makes one holder per adapter item, binds it and shows the rows as children in adapter order.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    public LayoutManager layout;
    public int scrollPosition = -1;
    Adapter adapter;
    final ArrayList<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        layout = layoutManager;
        if (layoutManager != null) {
            layoutManager.recyclerView = this;
        }
        fill();
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.views.remove(this);
        }
        for (ViewHolder holder : holders) {
            holder.position = -1;
        }
        holders.clear();
        removeAllViews();
        adapter = newAdapter;
        if (newAdapter != null) {
            newAdapter.views.add(this);
        }
        fill();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void scrollToPosition(int position) {
        scrollPosition = position;
        requestLayout();
    }

    // The holder bound at this adapter position whose row is shown, or null.
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        for (ViewHolder holder : holders) {
            if (holder.position == position && holder.itemView.getParent() == this) {
                return holder;
            }
        }
        return null;
    }

    public ViewHolder getChildViewHolder(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params instanceof LayoutParams ? ((LayoutParams) params).viewHolder : null;
    }

    boolean arranges() {
        // A null layout manager still measures and lays out rows here, whereas RecyclerView lays
        // out nothing until a layout manager is set.
        return layout == null || layout instanceof LinearLayoutManager;
    }

    // Creates the holder of a position on first use, then binds it.
    ViewHolder holderFor(int position) {
        while (holders.size() <= position) {
            // Always passes view type 0, whereas RecyclerView passes getItemViewType(position) so
            // one adapter can make several kinds of row.
            holders.add(adapter.onCreateViewHolder(this, 0));
        }
        ViewHolder holder = holders.get(position);
        holder.position = position;
        holder.removed = false;
        adapter.onBindViewHolder(holder, position);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (!(params instanceof LayoutParams) || ((LayoutParams) params).viewHolder != holder) {
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            LayoutParams own = layout != null ? layout.generateLayoutParams(params) : new LayoutParams(params);
            own.viewHolder = holder;
            holder.itemView.setLayoutParams(own);
        }
        return holder;
    }

    void removeHolder(int position) {
        if (position >= 0 && position < holders.size()) {
            ViewHolder holder = holders.remove(position);
            holder.position = -1;
            holder.removed = true;
            removeView(holder.itemView);
        }
    }

    // Binds every item; with a list or grid layout manager the rows become the children, in adapter order.
    void fill() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        while (holders.size() > count) {
            ViewHolder holder = holders.remove(holders.size() - 1);
            holder.position = -1;
            removeView(holder.itemView);
        }
        if (adapter != null && arranges()) {
            for (int i = 0; i < count; i++) {
                View view = holderFor(i).itemView;
                if (getChildAt(i) != view) {
                    if (view.getParent() == this) {
                        removeView(view);
                    }
                    addView(view, i);
                }
            }
            while (getChildCount() > count) {
                removeViewAt(count);
            }
        }
        requestLayout();
    }

    private int spans() {
        return layout instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) layout).spanCount) : 1;
    }

    private boolean horizontal() {
        return layout != null && ((LinearLayoutManager) layout).orientation == 0;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (!arranges()) {
            setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
            return;
        }
        boolean horizontal = horizontal();
        int spans = spans();
        int crossSpec = horizontal ? heightSpec : widthSpec;
        int crossPadding = horizontal ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossSize = MeasureSpec.getMode(crossSpec) == MeasureSpec.UNSPECIFIED ? -1 : Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding);
        int cellSpec = crossSize < 0 ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) : MeasureSpec.makeMeasureSpec(crossSize / spans, MeasureSpec.EXACTLY);
        int freeSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int main = 0;
        int line = 0;
        int cell = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (horizontal) {
                child.measure(getChildMeasureSpec(freeSpec, 0, params.width), getChildMeasureSpec(cellSpec, 0, params.height));
                line = Math.max(line, child.getMeasuredWidth());
                cell = Math.max(cell, child.getMeasuredHeight());
            } else {
                child.measure(getChildMeasureSpec(cellSpec, 0, params.width), getChildMeasureSpec(freeSpec, 0, params.height));
                line = Math.max(line, child.getMeasuredHeight());
                cell = Math.max(cell, child.getMeasuredWidth());
            }
            if (i % spans == spans - 1 || i == count - 1) {
                main += line;
                line = 0;
            }
        }
        int cross = (crossSize < 0 ? cell * spans : crossSize) + crossPadding;
        if (horizontal) {
            setMeasuredDimension(resolveSize(main + getPaddingLeft() + getPaddingRight(), widthSpec), resolveSize(cross, heightSpec));
        } else {
            setMeasuredDimension(resolveSize(cross, widthSpec), resolveSize(main + getPaddingTop() + getPaddingBottom(), heightSpec));
        }
    }

    // Rows (or columns when horizontal) of span cells; scrollToPosition's position is shifted into view when it lies past the end.
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (!arranges()) {
            return;
        }
        boolean horizontal = horizontal();
        int spans = spans();
        int count = getChildCount();
        int width = right - left - getPaddingLeft() - getPaddingRight();
        int height = bottom - top - getPaddingTop() - getPaddingBottom();
        int cell = (horizontal ? height : width) / spans;
        int[] starts = new int[(count + spans - 1) / spans + 1];
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int size = horizontal ? child.getMeasuredWidth() : child.getMeasuredHeight();
            starts[i / spans + 1] = Math.max(starts[i / spans + 1], size);
        }
        for (int i = 1; i < starts.length; i++) {
            starts[i] += starts[i - 1];
        }
        int shift = 0;
        if (scrollPosition >= 0 && scrollPosition < count) {
            shift = Math.max(0, starts[scrollPosition / spans + 1] - (horizontal ? width : height));
        }
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int main = starts[i / spans] - shift;
            int crossStart = (i % spans) * cell;
            int x = getPaddingLeft() + (horizontal ? main : crossStart);
            int yPos = getPaddingTop() + (horizontal ? crossStart : main);
            child.layout(x, yPos, x + child.getMeasuredWidth(), yPos + child.getMeasuredHeight());
        }
    }

    public abstract static class Adapter {
        final ArrayList<RecyclerView> views = new ArrayList<>();

        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        /**
         * Each call rebinds every item through fill, whereas RecyclerView rebinds only the rows in
         * view and binds others as they scroll in.
         */
        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.fill();
            }
        }

        /**
         * Drops the holder and rebinds the rest at once, with no animation, whereas RecyclerView
         * animates removals with its default item animator.
         */
        public final void notifyItemRemoved(int position) {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.removeHolder(position);
                view.fill();
            }
        }

        /**
         * Ignores start and count and rebinds every item, whereas RecyclerView rebinds only the
         * changed positions.
         */
        public final void notifyItemRangeChanged(int start, int count) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        boolean removed;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public boolean isRemoved() {
            return removed;
        }
    }

    public abstract static class LayoutManager {
        public RecyclerView recyclerView;

        // The shown row of this adapter position, or null.
        public View findViewByPosition(int position) {
            ViewHolder holder = recyclerView == null ? null : recyclerView.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        }

        public LayoutParams generateLayoutParams(ViewGroup.LayoutParams source) {
            return new LayoutParams(source);
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public ViewHolder viewHolder;

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    // Hands out the bound row of a position and keeps the rows given back to it.
    public static class Recycler {
        public final RecyclerView view;
        public final ArrayList<View> scrap = new ArrayList<>();

        public Recycler(RecyclerView view) {
            this.view = view;
        }

        public View getViewForPosition(int position) {
            View row = view.holderFor(position).itemView;
            scrap.remove(row);
            return row;
        }
    }
}
