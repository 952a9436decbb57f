/*
 * One-shot layout listener that moves focus to one row of the favorites list after layout, then
 * clears the activity's pending selection.
 */
package app.channels;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewTreeObserver;


import com.veltefen.app.FavoritesActivity;

/**
 * Focuses on a specific item after the layout pass.
 */
public final class FocusOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final FavoritesActivity activity;
    public final int position;

    public FocusOnLayoutListener(FavoritesActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onGlobalLayout() {
        // Unregisters first, so later layout passes don't keep pulling focus back to this row.
        activity.favoritesRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // Null when the position has no bound view yet, and then focus stays where it was.
        RecyclerView.ViewHolder holder = activity.favoritesRecycler.findViewHolderForAdapterPosition(position);
        if (holder != null && holder.itemView != null) {
            holder.itemView.requestFocus();
        }

        // Reset even when no view was found, so the pending index is used only once.
        activity.selectedIndex = -1;
    }
}
