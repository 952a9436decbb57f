/*
 * Robolectric tests drive ChannelListActivity against the local server from TestServer.ensure.
 * open starts the activity with a platform_url extra. await pumps the main looper until the
 * loading bar hides, and shown then reads the names of the laid-out rows. The tests cover JSON and
 * M3U loading, the tab, search and language filters, routing a click to the player or to a nested
 * list, and favourite toggling. They also call the static parsers and the adapter filters
 * directly. The QueryHandler cache, the "PlayerSettings" preferences and ItemCache.items carry
 * state between activities within a test.
 */
package com.veltefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.channels.ChannelItem;
import app.channels.ItemCache;

import channels.QueryHandler;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.veltefen.app.player_material.PlayerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChannelListActivityTest {

    /**
     * setup() runs create, start and resume, so the playlist fetch is already under way when await
     * begins. The controller is returned so a test can save state and replay the lifecycle.
     */
    static ActivityController<ChannelListActivity> open(String playlist) throws InterruptedException {
        String url = TestServer.ensure() + "/playlists/" + playlist;
        ActivityController<ChannelListActivity> controller = Robolectric.buildActivity(ChannelListActivity.class,
                new Intent().putExtra("platform_url", url)).setup();
        await(controller.get());
        return controller;
    }

    static void await(ChannelListActivity activity) throws InterruptedException {
        // The loop waits at most 10 seconds while the bar is visible. Sleeping lets the background
        // fetch progress, and idle() runs whatever it posted to the main thread, including the
        // hiding of the bar. On timeout the method returns anyway, and the later assertions fail
        // instead.
        for (long end = System.currentTimeMillis() + 10000; activity.loadingBar.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Only child views that are attached are read, so the list shows the rows on screen in adapter
     * order, not the whole data set.
     */
    static List<String> shown(ChannelListActivity activity) {
        List<String> names = new ArrayList<>();
        RecyclerView rows = activity.findViewById(R.id.channelRecycler);
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.channel_name)).getText().toString());
        }
        return names;
    }

    static Menu menu(ChannelListActivity activity) {
        // The toolbar is the platform android.widget.Toolbar, so its menu is read directly from
        // the view.
        return ((android.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void loadsAJsonPlaylistAndCachesIt() throws Exception {
        ChannelListActivity activity = open("channels.json").get();
        assertEquals(List.of("Daily Bulletin", "Stade Direct", "Cinema Vault", "Kids Corner"), shown(activity));
        RecyclerView rows = activity.findViewById(R.id.channelRecycler);
        // The logo model for row 0 is resolved against the server base rather than kept relative.
        assertEquals(TestServer.base + "/logos/bulletin.png", Glide.modelOf(rows.getChildAt(0).findViewById(R.id.channel_logo)));
        // After the load, the raw playlist body is cached in the QueryHandler entries map under
        // the activity's platform URL.
        assertTrue(((Map) QueryHandler.getInstance().entries).get(activity.platformUrl).toString().contains("Daily Bulletin"));
        assertEquals(View.GONE, activity.loadingBar.getVisibility());
    }

    @Test
    public void loadsAnM3uPlaylistAndSurvivesAMissingOne() throws Exception {
        ChannelListActivity activity = open("world.m3u").get();
        assertEquals(List.of("Harbor Films", "Piazza Sound", "Terre Lointaine"), shown(activity));
        // Each M3U row keeps its original block, starting at the #EXTINF line, inside its JSON
        // data string.
        assertTrue(new JSONObject(((ChannelItem) activity.channelList.get(0)).data).getString("raw_m3u_block").startsWith("#EXTINF"));
        // The missing.json playlist still ends the load with the bar hidden and an empty list,
        // rather than leaving the spinner up.
        ChannelListActivity missing = open("missing.json").get();
        assertEquals(View.GONE, missing.loadingBar.getVisibility());
        assertTrue(shown(missing).isEmpty());
    }

    @Test
    public void categoryTabsFilterByGroup() throws Exception {
        ChannelListActivity activity = open("channels.json").get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // There are four tabs: "All" at index 0, then one tab per group, with "Sports" at index 3.
        assertEquals(4, tabs.getTabCount());
        assertEquals("All", tabs.getTabAt(0).text.toString());
        assertEquals("Sports", tabs.getTabAt(3).text.toString());
        // Selecting a tab filters at once; the assertion follows with no looper idle in between.
        tabs.getTabAt(3).select();
        assertEquals(List.of("Stade Direct"), shown(activity));
        tabs.getTabAt(0).select();
        assertEquals(4, shown(activity).size());
    }

    @Test
    public void searchFiltersByNameAndSurvivesRecreation() throws Exception {
        ActivityController<ChannelListActivity> controller = open("channels.json");
        SearchView search = (SearchView) menu(controller.get()).findItem(R.id.action_search).getActionView();
        // Typing into the search field filters without regard to case, so "CINEMA" keeps only
        // "Cinema Vault".
        search.searchSrcTextView.setText("CINEMA");
        assertEquals(List.of("Cinema Vault"), shown(controller.get()));
        Bundle state = new Bundle();
        // State is saved before tear-down, so the bundle carries the query. The new controller
        // reuses the same intent, reloads the playlist and restores both the text and the filtered
        // rows.
        controller.saveInstanceState(state).pause().stop().destroy();
        ActivityController<ChannelListActivity> again = Robolectric.buildActivity(ChannelListActivity.class,
                controller.getIntent()).setup(state);
        await(again.get());
        SearchView reopened = (SearchView) menu(again.get()).findItem(R.id.action_search).getActionView();
        assertEquals("CINEMA", reopened.searchSrcTextView.getText().toString());
        assertEquals(List.of("Cinema Vault"), shown(again.get()));
        MenuItem item = menu(again.get()).findItem(R.id.action_search);
        // Collapsing the search action clears the filter, bringing back all 4 rows. Expanding it
        // again shows an empty field, not the old query.
        assertTrue(item.collapseActionView());
        assertEquals(4, shown(again.get()).size());
        item.expandActionView();
        assertEquals("", reopened.searchSrcTextView.getText().toString());
    }

    @Test
    public void languageFilterIsPickedFromADialogAndSavedPerPlatform() throws Exception {
        ChannelListActivity activity = open("channels.json").get();
        // The language button is an action view, and its click opens a dialog that lists "All"
        // first and then the playlist's languages.
        menu(activity).findItem(R.id.action_language_filter).getActionView().performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView languages = dialog.findViewById(R.id.language_recycler_view);
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < languages.getChildCount(); i++) {
            listed.add(((TextView) languages.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("All", "English", "French", "Spanish"), listed);
        // Child 2 is "French". Picking it closes the dialog and filters the rows. Opening the same
        // platform again reapplies French, so the choice is stored and restored on load.
        languages.getChildAt(2).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("Stade Direct"), shown(activity));
        assertEquals(List.of("Stade Direct"), shown(open("channels.json").get()));
    }

    @Test
    public void playableRowsOpenThePlayerAndUrlRowsANestedList() throws Exception {
        ChannelListActivity activity = open("channels.json").get();
        RecyclerView rows = activity.findViewById(R.id.channelRecycler);
        // Row 2 is playable and starts PlayerActivity with current_index 2. ItemCache holds three
        // entries for the four rows, with the clicked channel's JSON at that same index.
        rows.getChildAt(2).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(2, player.getIntExtra("current_index", -1));
        assertEquals(3, ItemCache.items.size());
        assertEquals("Cinema Vault", new JSONObject((String) ItemCache.items.get(2)).getString("name"));
        // Row 3 is a URL row. Its click starts an activity whose platform_url is the nested
        // playlist, resolved against the server base.
        rows.getChildAt(3).performClick();
        Intent nested = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestServer.base + "/playlists/nested.json", nested.getStringExtra("platform_url"));
    }

    @Test
    public void longPressTogglesAFavoriteAndKeepsTheRows() throws Exception {
        ChannelListActivity activity = open("channels.json").get();
        RecyclerView rows = activity.findViewById(R.id.channelRecycler);
        String data = ((ChannelItem) activity.channelList.get(0)).data;
        // A long press adds the row's exact data string to favorite_channels and toasts. A second
        // press removes it, and the row count stays 4 both times.
        rows.getChildAt(0).performLongClick();
        Set<String> favorites = activity.getSharedPreferences("PlayerSettings", 0).getStringSet("favorite_channels", null);
        assertTrue(favorites.contains(data));
        assertEquals("Added to Favorites", ShadowToast.getTextOfLatestToast());
        rows.getChildAt(0).performLongClick();
        assertFalse(activity.getSharedPreferences("PlayerSettings", 0).getStringSet("favorite_channels", null).contains(data));
        assertEquals("Removed from Favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(4, shown(activity).size());
    }

    @Test
    public void playlistShapesAndM3uRules() throws Exception {
        ChannelListActivity activity = open("missing.json").get();
        // The parser accepts leading whitespace and an object that wraps a "streams" array, and it
        // keeps "category". Results are posted to the main thread, hence the idle after each call.
        ChannelListActivity.parseJsonChannels(activity, " {\"streams\":[{\"name\":\"A\",\"category\":\"Cat\"},{\"name\":\"B\"}]}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("A", "B"), shown(activity));
        assertEquals("Cat", ((ChannelItem) activity.channelList.get(0)).category);
        // A single object with a name and no list becomes one row, replacing the previous ones.
        ChannelListActivity.parseJsonChannels(activity, "{\"name\":\"Solo\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Solo"), shown(activity));
        // The bar is made visible first, so the assertion proves that the failure path for
        // unparsable text hides it. The earlier "Solo" rows stay.
        activity.loadingBar.setVisibility(View.VISIBLE);
        ChannelListActivity.parseJsonChannels(activity, "not json");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.loadingBar.getVisibility());
        assertEquals(List.of("Solo"), shown(activity));

        // Only the first entry survives. Its name is the trimmed text after the last comma, so
        // "First, Second" gives "Second". The udp URL, the empty name and the line without a comma
        // each produce no row.
        ChannelListActivity.parseM3uChannels(activity, "#EXTM3U\n"
                + "#EXTINF:-1 tvg-logo=\"l.png\" group-title=\"G\" tvg-language=\"Welsh\",First, Second\nhttp://x/1.m3u8\n"
                + "#EXTINF:-1,No Url\nudp://x\n"
                + "#EXTINF:-1,\nhttp://x/untitled.m3u8\n"
                + "#EXTINF:-1 no comma\nhttp://x/2.m3u8\n");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Second"), shown(activity));
        ChannelItem item = (ChannelItem) activity.channelList.get(0);
        // tvg-logo, group-title and tvg-language map to logoUrl, category and region, and the
        // language is also added to the activity's language set.
        assertEquals("l.png", item.logoUrl);
        assertEquals("G", item.category);
        assertEquals("Welsh", item.region);
        assertTrue(activity.languages.contains("Welsh"));
    }

    @Test
    public void groupLanguageAndSearchFiltersCombine() throws Exception {
        ChannelListActivity activity = open("missing.json").get();
        JSONArray rows = new JSONArray()
                .put(new JSONObject().put("name", "News One").put("group", "News").put("language", "English"))
                .put(new JSONObject().put("name", "News Two").put("group", "news").put("language", "French"))
                .put(new JSONObject().put("name", "Sport One").put("group", "Sports").put("language", "English"));
        // These rows use "group" and "language" keys. The filters are then set on the adapter
        // fields directly and take effect only when applyFilters is called.
        activity.showChannels(rows);
        shadowOf(Looper.getMainLooper()).idle();
        activity.channelAdapter.groupFilter = "NEWS";
        activity.channelAdapter.languageFilter = "english";
        activity.channelAdapter.applyFilters();
        // Group and language both compare without regard to case and must both match. "NEWS"
        // matches "News" and "news", but "english" drops the French row.
        assertEquals(List.of("News One"), shown(activity));
        activity.channelAdapter.languageFilter = "All";
        activity.channelAdapter.searchQuery = "two";
        activity.channelAdapter.applyFilters();
        // A language filter of "All" turns that filter off, and the search "two" then matches
        // "News Two" without regard to case.
        assertEquals(List.of("News Two"), shown(activity));
    }
}
