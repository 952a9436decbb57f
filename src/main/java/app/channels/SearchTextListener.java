/*
 * Reacts to tab selection by making the selected tab's text the group filter and refiltering the
 * channel list. Nothing happens when the adapter is not yet set or the tab has no text.
 */
package app.channels;

import com.google.android.material.tabs.TabLayout;
import com.veltefen.app.ChannelListActivity;

public final class SearchTextListener implements TabLayout.OnTabSelectedListener {
    public final ChannelListActivity activity;

    public SearchTextListener(ChannelListActivity channelListActivity) {
        this.activity = channelListActivity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab event) {
        ChannelAdapter adapter = this.activity.channelAdapter;
        if (adapter != null) {
            CharSequence charSequence = event.text;
            if (charSequence != null) {
                adapter.groupFilter = charSequence.toString();
                adapter.applyFilters();
            }
        }
    }
}
