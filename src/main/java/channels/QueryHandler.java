package channels;

import android.widget.SearchView;

import com.veltefen.app.ChannelListActivity;

import java.util.concurrent.ConcurrentHashMap;

/**
 * getInstance() holds the URL → body cache of fetched playlists. Kind 2 is ChannelListActivity's
 * search listener: each change of the query filters the rows by name.
 */
public final class QueryHandler implements SearchView.OnQueryTextListener {
    private static final QueryHandler INSTANCE = new QueryHandler(0, null);

    public final int kind;
    public final Object target;
    public final Object entries;

    public QueryHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.entries = kind == 0 ? new ConcurrentHashMap() : null;
    }

    public static QueryHandler getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        ChannelListActivity activity = (ChannelListActivity) this.target;
        activity.searchQuery = query;
        if (activity.channelAdapter != null) {
            activity.channelAdapter.searchQuery = query;
            activity.channelAdapter.applyFilters();
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }
}
