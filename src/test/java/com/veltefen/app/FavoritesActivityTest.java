/*
 * Robolectric tests seed the favorite_channels set and then build FavoritesActivity. channel
 * builds the stored JSON, optionally with a parent_url. played waits for the next started activity
 * and returns the ItemCache entry it points to, so a test can compare the exact JSON handed to the
 * player. The tests cover the list and its empty messages, playing stored data, refreshing from
 * the parent playlist through the QueryHandler cache and falling back when the fetch fails,
 * removal by long press, and playFavorite's name matching across JSON and M3U shapes.
 */
package com.veltefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.channels.ChannelItem;
import app.channels.ItemCache;

import channels.QueryHandler;

import com.veltefen.app.player_material.PlayerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest {

    static ActivityController<FavoritesActivity> open(String... favorites) {
        // commit() writes synchronously, so the set is in place before onCreate reads it. Set.of
        // rejects duplicate arguments, so two identical favourites cannot be seeded this way.
        RuntimeEnvironment.getApplication().getSharedPreferences("PlayerSettings", 0).edit()
                .putStringSet("favorite_channels", Set.of(favorites)).commit();
        return Robolectric.buildActivity(FavoritesActivity.class).setup();
    }

    static String channel(String name, String parentUrl) throws Exception {
        JSONObject channel = new JSONObject().put("name", name).put("type", "hls").put("url", "http://stored/" + name);
        // parent_url is added only when given. The refresh test adds one, and the plain favourites
        // leave it out.
        return (parentUrl == null ? channel : channel.put("parent_url", parentUrl)).toString();
    }

    static String played(FavoritesActivity activity) throws Exception {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The start may come only after a background playlist fetch, so this polls for up to 10
        // seconds. If no intent ever arrives, the next line fails on null.
        for (long end = System.currentTimeMillis() + 10000; intent == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        return (String) ItemCache.items.get(intent.getIntExtra("current_index", -1));
    }

    @Test
    public void listsFavoritesOrSaysWhyNot() throws Exception {
        FavoritesActivity activity = open(channel("One", null), channel("Two", null)).get();
        // Two favourites give two rows, and the empty message is hidden.
        assertEquals(2, activity.favoritesRecycler.getChildCount());
        assertEquals(View.GONE, activity.emptyMessage.getVisibility());
        assertEquals("No favorites yet!", open().get().emptyMessage.getText().toString());
        // An entry that is not JSON yields the second message, which stays visible. An empty set
        // yields "No favorites yet!".
        TextView invalid = open("not json").get().emptyMessage;
        assertEquals("No valid favorites found.", invalid.getText().toString());
        assertEquals(View.VISIBLE, invalid.getVisibility());
        // Up navigation is enabled on the platform ActionBar, and onNavigateUp finishes the
        // activity.
        assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(activity.onNavigateUp());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedDataPlaysAndFocusReturnsToTheRow() throws Exception {
        ActivityController<FavoritesActivity> controller = open(channel("Solo", null));
        FavoritesActivity activity = controller.get();
        activity.favoritesRecycler.getChildAt(0).performClick();
        assertEquals(channel("Solo", null), played(activity));
        assertEquals(1, ItemCache.items.size());
        // After a pause and resume, the next global layout moves focus back to the clicked row and
        // resets selectedIndex to -1.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        activity.favoritesRecycler.getViewTreeObserver().dispatchOnGlobalLayout();
        assertTrue(activity.favoritesRecycler.getChildAt(0).hasFocus());
        assertEquals(-1, activity.selectedIndex);
    }

    @Test
    public void aFavoriteWithAPlaylistPlaysItsRefreshedEntry() throws Exception {
        String playlist = TestServer.ensure() + "/playlists/channels.json";
        ((Map) QueryHandler.getInstance().entries).remove(playlist);
        FavoritesActivity activity = open(channel("Stade Direct", playlist)).get();
        activity.favoritesRecycler.getChildAt(0).performClick();
        JSONObject fresh = new JSONObject(played(activity));
        assertEquals(TestServer.base + "/streams/stade.m3u8", fresh.getString("url"));
        assertEquals(playlist, fresh.getString("parent_url"));
        assertTrue(((Map) QueryHandler.getInstance().entries).containsKey(playlist));

        ((Map) QueryHandler.getInstance().entries).put(playlist, "[{\"name\":\"STADE DIRECT\",\"url\":\"http://cached\"}]");
        activity.favoritesRecycler.getChildAt(0).performClick();
        assertEquals("http://cached", new JSONObject(played(activity)).getString("url"));

        // When the parent playlist cannot be loaded, the stored favourite is played unchanged.
        String gone = channel("Lost", TestServer.base + "/playlists/missing.json");
        FavoritesActivity failing = open(gone).get();
        failing.favoritesRecycler.getChildAt(0).performClick();
        assertEquals(gone, played(failing));
    }

    @Test
    public void longPressRemovesTheFavoriteAndItsRow() throws Exception {
        FavoritesActivity activity = open(channel("Solo", null)).get();
        // A long press empties the stored set and the adapter's visibleItems, and shows the empty
        // message.
        activity.favoritesRecycler.getChildAt(0).performLongClick();
        assertTrue(activity.getSharedPreferences("PlayerSettings", 0).getStringSet("favorite_channels", null).isEmpty());
        assertEquals(0, activity.favoritesAdapter.visibleItems.size());
        assertEquals("No favorites yet!", activity.emptyMessage.getText().toString());
        assertEquals(View.VISIBLE, activity.emptyMessage.getVisibility());
    }

    @Test
    public void playFavoriteFindsTheChannelByNameInEachPlaylistShape() throws Exception {
        FavoritesActivity activity = open().get();
        ChannelItem item = new ChannelItem(" News ", "", "", "", channel("News", null), true);
        ArrayList list = new ArrayList(List.of(item));
        // In a JSON object holding a "channels" array, the entry whose name matches without regard
        // to case is chosen, and parent_url is added to it.
        activity.playFavorite("{\"channels\":[{\"name\":\"Other\"},{\"name\":\"NEWS\",\"url\":\"http://c\"}]}", item, "http://p", list);
        JSONObject found = new JSONObject(played(activity));
        assertEquals("http://c", found.getString("url"));
        assertEquals("http://p", found.getString("parent_url"));
        // For M3U, the matched block runs from its #EXTINF line through #EXTVLCOPT to the URL. The
        // .mpd URL sets type "dash", and the raw block is kept.
        activity.playFavorite("#EXTM3U\n#EXTINF:-1,Other\nhttp://o\n#EXTINF:-1 tvg-id=\"n\",news\n#EXTVLCOPT:x\nhttp://n/live.mpd\n", item, "http://p", list);
        found = new JSONObject(played(activity));
        assertEquals("http://n/live.mpd", found.getString("url"));
        assertEquals("dash", found.getString("type"));
        assertTrue(found.getString("raw_m3u_block").startsWith("#EXTINF:-1 tvg-id"));
        // A playlist with no list of channels falls back to the item's stored data.
        activity.playFavorite("{\"name\":\"News\"}", item, "http://p", list);
        assertEquals(item.data, played(activity));
    }
}
