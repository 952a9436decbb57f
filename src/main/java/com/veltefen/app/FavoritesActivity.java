/*
 * Lists favourite channels stored as JSON strings in the "favorite_channels" set of the
 * "PlayerSettings" preferences. onCreate only builds the views and adapter; onResume rereads the
 * set on every return, so changes made elsewhere show up. playFavorite looks the chosen channel up
 * by name in playlist text that is either JSON or M3U, and openPlayer turns the favourites into a
 * list of strings, puts it in ItemCache.items and starts PlayerActivity at the matching index.
 */
package com.veltefen.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.channels.ChannelAdapter;
import app.channels.ChannelItem;
import app.channels.FavoritePredicate;
import app.channels.FavoritesCallbacks;
import app.channels.FocusOnLayoutListener;
import app.channels.ItemCache;
import app.channels.ListSupplier;
import app.channels.UrlExtractor;

import com.veltefen.app.player_material.PlayerActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavoritesActivity extends AppCompatActivity {

    public static final int REQUEST_CODE = 0;
    /**
     * Replaced by a new list on each successful onResume and cleared by showEmptyMessage.
     */
    public ArrayList favorites = new ArrayList();
    public ChannelAdapter favoritesAdapter;
    public RecyclerView favoritesRecycler;
    public TextView emptyMessage;
    public SharedPreferences preferences;
    /**
     * -1 means there is no item to refocus; any other value is used only while it is below the
     * current list size.
     */
    public int selectedIndex = -1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_favorites);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        this.emptyMessage = (TextView) findViewById(R.id.no_favorites_message);
        RecyclerView rv = (RecyclerView) findViewById(R.id.favoritesRecycler);
        this.favoritesRecycler = rv;

        // Returning here leaves the adapter and preferences null, and onResume then returns at its
        // first check.
        if (rv == null) return;

        rv.setLayoutManager(new GridLayoutManager(getResources().getInteger(R.integer.grid_columns)));
        // The same callback class handles both adapter callbacks, as two separate instances.
        this.favoritesAdapter = new ChannelAdapter(this, new ArrayList(), new FavoritesCallbacks(this), new FavoritesCallbacks(this));
        this.favoritesRecycler.setAdapter(this.favoritesAdapter);
        this.preferences = getSharedPreferences("PlayerSettings", MODE_PRIVATE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.preferences == null || this.favoritesAdapter == null) return;

        // A missing key yields the empty default, which goes to the "No favorites yet!" message.
        Set<String> favoritesSet = this.preferences.getStringSet("favorite_channels", Collections.emptySet());
        if (favoritesSet == null || favoritesSet.isEmpty()) {
            showEmptyMessage("No favorites yet!");
            return;
        }

        ArrayList list = new ArrayList();
        // The list follows the set's iteration order; nothing here sorts it.
        for (String favString : favoritesSet) {
            try {
                JSONObject item = new JSONObject(favString);
                // Each item keeps the whole stored JSON as its data and passes true as the last
                // argument; the group falls back to "category" as in the channel list.
                ChannelItem channelItem = new ChannelItem(
                        item.optString("name", "Unknown"),
                        item.optString("logo", ""),
                        item.optString("group", item.optString("category", "")),
                        item.optString("language", ""),
                        favString,
                        true
                );
                list.add(channelItem);
            } catch (Exception ignored) {
            }
        }

        // Reached when every stored string failed to parse, as opposed to the set being empty.
        if (list.isEmpty()) {
            showEmptyMessage("No valid favorites found.");
        } else {
            this.favoritesRecycler.setVisibility(View.VISIBLE);
            if (this.emptyMessage != null) {
                this.emptyMessage.setVisibility(View.GONE);
            }
            this.favorites = list;
            this.favoritesAdapter.setChannels(this.favorites);

            // The stored index may point past a list that shrank since the last visit, hence the
            // bound check.
            if (this.selectedIndex != -1 && this.selectedIndex < this.favorites.size()) {
                final int indexToFocus = this.selectedIndex;
                this.favoritesRecycler.scrollToPosition(indexToFocus);
                // Focus is requested from a layout listener because the row at that position may
                // not exist until the scroll has been laid out.
                this.favoritesRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new FocusOnLayoutListener(this, indexToFocus));

            }
        }
    }

    public final void showEmptyMessage(String message) {
        if (this.favoritesRecycler != null) {
            this.favoritesRecycler.setVisibility(View.GONE);
        }
        if (this.emptyMessage != null) {
            this.emptyMessage.setText(message);
            this.emptyMessage.setVisibility(View.VISIBLE);
        }
        // The favourites list is cleared only when the adapter exists, keeping both views of the
        // data empty together.
        if (this.favoritesAdapter != null) {
            this.favoritesAdapter.setChannels(new ArrayList());
            this.favorites.clear();
        }
    }

    /**
     * Finds the channel by name in the playlist text: names are trimmed and compared ignoring
     * case, and the first match wins.
     */
    public final void playFavorite(String jsonData, ChannelItem item, String playlistUrl, ArrayList favoritesList) {
        String channelName = item.name;
        JSONObject foundChannel = null;
        try {
            if (jsonData.startsWith("[") || jsonData.startsWith("{")) {
                JSONArray streams;
                if (jsonData.startsWith("[")) {
                    streams = new JSONArray(jsonData);
                } else {
                    JSONObject parent = new JSONObject(jsonData);
                    // "streams" is checked before "channels"; an object with neither gives an
                    // empty array and so no match.
                    if (parent.has("streams")) {
                        streams = parent.getJSONArray("streams");
                    } else if (parent.has("channels")) {
                        streams = parent.getJSONArray("channels");
                    } else {
                        streams = new JSONArray();
                    }
                }

                for (int i = 0; i < streams.length(); i++) {
                    JSONObject stream = streams.getJSONObject(i);
                    // optString yields "" for a stream without a name, which only matches an empty
                    // channel name.
                    if (stream.optString("name").trim().equalsIgnoreCase(channelName.trim())) {
                        foundChannel = stream;
                        break;
                    }
                }
            } else if (jsonData.contains("#EXTINF")) {
                // Unlike parseM3uChannels, blocks are not trimmed and are split on "\n" only; the
                // name itself is trimmed, so a trailing carriage return does not stop a match.
                String[] blocks = jsonData.split("#EXTINF");
                for (String block : blocks) {
                    if (!block.contains("http")) continue;
                    String[] lines = block.split("\n");
                    String name = "";
                    if (lines[0].contains(",")) {
                        int idx = lines[0].lastIndexOf(',');
                        name = lines[0].substring(idx + 1).trim();
                    }
                    if (name.equalsIgnoreCase(channelName.trim())) {
                        JSONObject channelObj = new JSONObject();
                        channelObj.put("name", name);
                        for (String line : lines) {
                            String trimmed = line.trim();
                            if (trimmed.startsWith("http")) {
                                channelObj.put("url", trimmed);
                                channelObj.put("type", trimmed.contains(".mpd") ? "dash" : "hls");
                                break;
                            }
                        }
                        channelObj.put("raw_m3u_block", "#EXTINF" + block);
                        foundChannel = channelObj;
                        break;
                    }
                }
            }
        } catch (Exception ignored) {
        }

        // With no match, or when parsing threw before one was found, the favourite's own stored
        // JSON is played.
        if (foundChannel == null) {
            openPlayer(item.data, favoritesList);
        } else {
            try {
                // A failure here still opens the player, just without parent_url.
                foundChannel.put("parent_url", playlistUrl);
            } catch (Exception ignored) {
            }
            openPlayer(foundChannel.toString(), favoritesList);
        }


    }

    public final void openPlayer(String channelData, List favoritesList) {
        // Avoids starting the player from an activity that is going away.
        if (isFinishing() || isDestroyed()) return;

        // The collected result is cast to ArrayList, so the ListSupplier must produce one.
        ArrayList finalCache = (ArrayList) favoritesList.stream().filter(new FavoritePredicate()).map(new UrlExtractor())
                .collect(Collectors.toCollection(new ListSupplier()));

        // Stays 0 when no cached entry has the same name, or when parsing throws before a match.
        int indexToOpen = 0;
        try {
            JSONObject targetChannel = new JSONObject(channelData);
            for (int i = 0; i < finalCache.size(); i++) {
                JSONObject cachedChannel = new JSONObject((String) finalCache.get(i));
                if (cachedChannel.optString("name").equalsIgnoreCase(targetChannel.optString("name"))) {
                    indexToOpen = i;
                    // The matched entry is swapped for the resolved channel data, so the player
                    // gets the looked-up URL and parent_url rather than the stored copy.
                    finalCache.set(indexToOpen, channelData);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The list travels through the static ItemCache.items field; only the index goes into the
        // intent extras.
        ItemCache.items = finalCache;
        Intent intent = new Intent(this, PlayerActivity.class);
        intent.putExtra("current_index", indexToOpen);
        startActivity(intent);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up navigation behaves like the back button.
        onBackPressed();
        return true;
    }

}
