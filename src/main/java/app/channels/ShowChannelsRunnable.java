/*
 * Replaces the channel screen's rows on the UI thread. The activity's list and the adapter both
 * get the new channels, and the adapter takes the current language and search query. The category
 * tabs are then rebuilt, and applyFilters runs once at the end so that the filters see the final
 * state.
 */
package app.channels;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.veltefen.app.ChannelListActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeSet;

/**
 * Kind 7: on the UI thread after showChannels, shows the new rows with a category tab each ("All"
 * first), under the saved language and the current search.
 */
public final class ShowChannelsRunnable implements Runnable {
    public final ChannelListActivity activity;
    public final ArrayList channels;
    public final Collection categories;
    public final int kind;

    public ShowChannelsRunnable(ChannelListActivity activity, ArrayList channels, Collection categories, int kind) {
        this.activity = activity;
        this.channels = channels;
        this.categories = categories;
        this.kind = kind;
    }

    @Override
    public void run() {
        ChannelListActivity activity = this.activity;
        if (activity.loadingBar != null) {
            activity.loadingBar.setVisibility(View.GONE);
        }
        activity.channelList.clear();
        activity.channelList.addAll(this.channels);
        ChannelAdapter adapter = activity.channelAdapter;
        adapter.setChannels(this.channels);
        adapter.languageFilter = activity.selectedLanguage;
        adapter.searchQuery = activity.searchQuery;
        // The TreeSet sorts the categories and drops duplicates, and "All" is removed so that it
        // appears only once, as the forced first tab. For example, {News, All, Film} gives the
        // tabs All, Film, News.
        TreeSet sorted = new TreeSet(this.categories);
        sorted.remove("All");
        TabLayout tabs = activity.categoryTabs;
        tabs.removeAllTabs();
        tabs.addTab(tabs.newTab().setText("All"));
        for (Object category : sorted) {
            tabs.addTab(tabs.newTab().setText((String) category));
        }
        adapter.applyFilters();
    }
}
