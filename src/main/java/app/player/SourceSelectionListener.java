package app.player;

import androidx.recyclerview.widget.RecyclerView;

import com.veltefen.app.player_material.PlayerActivity;

import java.util.ArrayList;

import selection.SelectionCallback;
import selection.SelectionEvent;

/**
 * Callback de sélection qui met à jour la liste affichée dans PlayerActivity.
 */
public final class SourceSelectionListener implements SelectionCallback {
    public final PlayerActivity activity;
    public final RecyclerView recyclerView;
    public final ArrayList primaryItems;
    public final ArrayList secondaryItems;

    public SourceSelectionListener(PlayerActivity activity, RecyclerView recyclerView, ArrayList primaryItems, ArrayList secondaryItems) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
    }

    @Override
    public final void onSourceSelected(SelectionEvent e) {
        int index = e.index;
        // Index 0 selects primaryItems with count 2. Any other index, including a negative one,
        // selects secondaryItems with count 1.
        ArrayList targetList = index == 0 ? primaryItems : secondaryItems;
        int count = index == 0 ? 2 : 1;
        PlayerActivity.refreshTrackList(activity, recyclerView, targetList, count);
    }
}
