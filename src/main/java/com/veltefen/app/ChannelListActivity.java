/*
 * Shows the channels of one playlist URL, taken from the intent, as a searchable grid. onCreate
 * builds the grid around channelList, restores the saved search text and the language chosen for
 * this URL, then starts an asynchronous GET whose response is handled by a RequestHolder. The
 * static parsers turn JSON or M3U text into a JSONArray for showChannels. showChannels builds
 * ChannelItems plus category and language sets and hands the finished lists to the UI thread. The
 * search text survives recreation through onSaveInstanceState, and onCreateOptionsMenu puts it
 * back into the SearchView.
 */
package com.veltefen.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.channels.ActionClickListener;
import app.channels.ActivityItemClickListener;
import app.channels.ChannelAdapter;
import app.channels.ChannelItem;
import app.channels.HideViewRunnable;
import app.channels.KeepRowsRemoveListener;
import app.channels.ShowChannelsRunnable;
import channels.QueryHandler;
import http.RequestHolder;
import app.channels.SearchTextListener;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;


import java.util.ArrayList;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class ChannelListActivity extends AppCompatActivity {

    public static final int REQUEST_CODE = 0;
    public String platformUrl;
    public ProgressBar loadingBar;
    public TabLayout categoryTabs;
    /**
     * This is the same list object the adapter was built with; showChannels builds a fresh list
     * and hands it off instead of changing this one.
     */
    public final ArrayList channelList = new ArrayList();
    public ChannelAdapter channelAdapter;
    public String searchQuery = "";
    public SharedPreferences preferences;
    /**
     * Defaults to "All" and is replaced in onCreate by the value stored under the platform URL
     * key.
     */
    public String selectedLanguage = "All";
    /**
     * Shared across parses: showChannels clears it and adds "All" first, so after a pass it holds
     * "All" plus every non-empty language seen.
     */
    public final HashSet languages = new HashSet();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before the menu exists; onCreateOptionsMenu reads this field to refill the
        // search box.
        if (savedInstanceState != null) {
            this.searchQuery = savedInstanceState.getString("search_query", "");
        }
        setContentView(R.layout.activity_channel_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        RecyclerView rv = (RecyclerView) findViewById(R.id.channelRecycler);
        this.loadingBar = (ProgressBar) findViewById(R.id.progressBar);
        this.categoryTabs = (TabLayout) findViewById(R.id.tab_layout);
        // The column count comes from a resource, so it can differ by screen configuration.
        rv.setLayoutManager(new GridLayoutManager(getResources().getInteger(R.integer.grid_columns)));
        ActivityItemClickListener itemClickCallback = new ActivityItemClickListener(5, this);
        KeepRowsRemoveListener itemCallback = new KeepRowsRemoveListener(13);
        ArrayList arrayList = this.channelList;
        ChannelAdapter channelAdapter = new ChannelAdapter(this, arrayList, itemClickCallback, itemCallback);
        this.channelAdapter = channelAdapter;
        rv.setAdapter(channelAdapter);
        SearchTextListener tabListener = new SearchTextListener(this);
        ArrayList tabListeners = this.categoryTabs.selectedListeners;
        // The tab listener is added only if the list doesn't already contain it, so the same
        // callback is not registered twice.
        if (!tabListeners.contains(tabListener)) {
            tabListeners.add(tabListener);
        }

        Intent intent = getIntent();
        this.platformUrl = intent.getStringExtra("platform_url");
        getIntent().getBooleanExtra("is_m3u", false);
        SharedPreferences sharedPreferences = getSharedPreferences("LanguagePreferences", MODE_PRIVATE);
        this.preferences = sharedPreferences;
        this.selectedLanguage = sharedPreferences.getString(this.platformUrl, "All");
        String str = this.platformUrl;
        // When the intent carries no platform_url, no request is made and the loading bar is not
        // shown.
        if (str != null) {
            ProgressBar progressBar = this.loadingBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            OkHttpClient client = new OkHttpClient();

            Request.Builder builder = new Request.Builder();
            builder.url(str);
            Request request = builder.build();
            Call httpCall = client.newCall(request);
            // The callback gets this activity and the requested URL; the response is handled there
            // once the call completes off the UI thread.
            RequestHolder callback = new RequestHolder(this, 9, str);
            httpCall.enqueue(callback);
        }
    }

    // Accepts a bare array, an object holding "streams", or a single stream object.
    public static void parseJsonChannels(ChannelListActivity activity, String data) {
        try {
            // Trimming first lets input with leading whitespace still be recognised as an array by
            // its "[".
            String trimmed = data.trim();
            JSONArray array;
            if (trimmed.startsWith("[")) {
                array = new JSONArray(trimmed);
            } else {
                JSONObject object = new JSONObject(trimmed);
                // An object without "streams" is wrapped as a one-element array, e.g. {"name":"A"}
                // becomes [{"name":"A"}].
                array = object.has("streams") ? object.getJSONArray("streams") : new JSONArray().put(object);
            }
            activity.showChannels(array);
        } catch (JSONException e) {
            // Malformed JSON never reaches showChannels; a HideViewRunnable is posted to the UI
            // thread instead.
            activity.runOnUiThread(new HideViewRunnable(activity, 1));
        }
    }

    /**
     * Builds everything in locals and only touches views through runOnUiThread, so it can be
     * called from a network callback thread.
     */
    public final void showChannels(JSONArray array) {
        try {
            ArrayList newList = new ArrayList();
            HashSet newCats = new HashSet();
            this.languages.clear();
            newCats.add("All");
            this.languages.add("All");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                String str = this.platformUrl;
                // Writing parent_url into each object before serialising it means every item's
                // data string carries the source URL.
                if (str != null) obj.put("parent_url", str);
                String name = obj.optString("name", "Unknown");
                String logo = obj.optString("logo", "");
                // The group falls back to "category", then to "".
                String group = obj.optString("group", obj.optString("category", ""));
                String language = obj.optString("language", "");
                String dataStr = obj.toString();
                // Entries with a "type" or a "raw_m3u_block" key count as folders; every entry
                // made by parseM3uChannels has raw_m3u_block, so all of those qualify.
                boolean isFolder = obj.has("type") || obj.has("raw_m3u_block");
                newList.add(new ChannelItem(name, logo, group, language, dataStr, isFolder));
                if (!group.isEmpty()) newCats.add(group);
                if (!language.isEmpty()) this.languages.add(language);
            }
            runOnUiThread(new ShowChannelsRunnable(this, newList, newCats, 7));
        } catch (Exception e) {
            // Any failure in the loop, such as an array element that is not an object, drops the
            // whole list and posts a HideViewRunnable.
            runOnUiThread(new HideViewRunnable(this, 0));
        }
    }

    public static void parseM3uChannels(ChannelListActivity activity, String m3uData) {
        JSONArray jsonArray = new JSONArray();

        // The text before the first marker, such as a header line, becomes the first piece and is
        // usually dropped by the "http" check below.
        for (String rawBlock : m3uData.split("#EXTINF")) {
            String block = rawBlock.trim();
            if (block.isEmpty() || !block.contains("http")) continue;
            try {
                JSONObject obj = new JSONObject();
                String title = "Unknown Channel";
                String[] lines = block.split("\\n");
                if (lines.length > 0 && lines[0].contains(",")) {
                    String firstLine = lines[0];
                    // The title is whatever follows the last comma of the first line, e.g. -1
                    // tvg-logo="a.png",News One gives "News One".
                    title = firstLine.substring(firstLine.lastIndexOf(',') + 1).trim();
                }
                // Skips empty titles, and skips the default title when the block has no comma
                // anywhere; a block whose first line lacks a comma but has one later keeps
                // "Unknown Channel".
                if (title.isEmpty() || (title.equals("Unknown Channel") && !block.contains(","))) continue;

                String logo = extractM3uAttribute(block, "tvg-logo");
                String group = extractM3uAttribute(block, "group-title");
                String language = extractM3uAttribute(block, "tvg-language");

                obj.put("name", title);
                obj.put("logo", logo);
                obj.put("group", group);
                obj.put("language", language);
                // The untrimmed piece is stored with its split marker put back, so the block reads
                // as it did in the source.
                obj.put("raw_m3u_block", "#EXTINF" + rawBlock);
                jsonArray.put(obj);
            } catch (Exception ignored) {
            }
        }
        // Called even when no block qualified; the UI then gets an empty list with only the "All"
        // category.
        activity.showChannels(jsonArray);
    }

    public static String extractM3uAttribute(String block, String attr) {
        try {
            // Non-greedy, first match only: for tvg-logo="a.png" group-title="News" asking for
            // tvg-logo gives "a.png"; a missing attribute gives "".
            Matcher m = Pattern.compile(attr.concat("=\"(.*?)\"")).matcher(block);
            if (m.find()) return m.group(1);
        } catch (Exception ignored) {
        }
        return "";
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.channel_list_menu, menu);
        MenuItem findItem = menu.findItem(R.id.action_search);

        SearchView searchView = (SearchView) findItem.getActionView();
        View searchPlate = searchView.findViewById(R.id.search_plate);
        if (searchPlate != null) {
            searchPlate.setBackground(AppCompatResources.getDrawable(this, R.drawable.toolbar_button_background));
        }

        // The query is restored before the QueryHandler is attached further down, so writing the
        // text and oldQueryText here does not reach that listener.
        if (!this.searchQuery.isEmpty()) {
            findItem.expandActionView();
            String query = this.searchQuery;
            SearchView.SearchAutoComplete searchSrcTextView = searchView.searchSrcTextView;
            searchSrcTextView.setText(query);
            if (query != null) {
                searchSrcTextView.setSelection(searchSrcTextView.length());
                searchView.oldQueryText = query;
            }
            // Drops focus from the restored field after the text is set.
            searchView.clearFocus();
        }

        EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(Color.WHITE);
        searchEditText.setHintTextColor(Color.LTGRAY);

        searchView.setOnQueryTextListener(new QueryHandler(2, this));

        MenuItem langItem = menu.findItem(R.id.action_language_filter);
        langItem.getActionView().setOnClickListener(new ActionClickListener(1, this));
        return true;

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can hand it back to the menu after recreation.
        outState.putString("search_query", this.searchQuery);
    }

}
