package app.channels;

import com.veltefen.app.ChannelListActivity;

/**
 * Writes the event text into groupFilter, not searchQuery, and then refilters.
 */
public final class SearchTextListener implements u5.c_2 {
    public final ChannelListActivity activity;

    public SearchTextListener(ChannelListActivity channelListActivity) {
        this.activity = channelListActivity;
    }

    @Override
    public final void a(u5.f_2 event) {
        ChannelAdapter adapter = this.activity.channelAdapter;
        if (adapter != null) {
            CharSequence charSequence = event.b;
            // Null text leaves the current filter unchanged.
            if (charSequence != null) {
                adapter.groupFilter = charSequence.toString();
                adapter.applyFilters();
            }
        }
    }
}
