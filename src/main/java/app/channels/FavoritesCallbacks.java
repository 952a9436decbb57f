/*
 * Serves as both callbacks for the favorites screen: a tap decides how to start playback, and a
 * removal keeps the adapter lists and the activity's favorites list in step. A tap reads
 * "parent_url" from the item's JSON. Without one, the data string is played directly. With one
 * whose entry is in QueryHandler's map, the cached value is used. Otherwise the parent URL is
 * fetched asynchronously with OkHttp, and FavoriteRefreshCallback continues from there. A parse
 * failure falls back to playing the data string directly.
 */
package app.channels;

import android.widget.Toast;

import channels.QueryHandler;
import com.veltefen.app.FavoritesActivity;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

public final class FavoritesCallbacks implements ItemClickListener, ItemRemoveListener {
    public final FavoritesActivity activity;

    public FavoritesCallbacks(FavoritesActivity favoritesActivity) {
        this.activity = favoritesActivity;
    }

    @Override
    public void onItemClick(ChannelItem channel, int index, ArrayList allItems) {
        String str = channel.data;
        // The index is stored first, so the activity has it whichever playback path follows.
        this.activity.selectedIndex = index;
        try {
            JSONObject jSONObject = new JSONObject(str);
            String optString = jSONObject.optString("parent_url");
            // optString returns "" for a missing key, so the isEmpty test is what catches
            // favorites that have no parent.
            if (optString == null || optString.isEmpty()) {
                this.activity.openPlayer(str, allItems);
                return;
            }
            if (((ConcurrentHashMap) QueryHandler.getInstance().entries).containsKey(optString)) {
                this.activity.playFavorite((String) ((ConcurrentHashMap) QueryHandler.getInstance().entries).get(optString), channel, optString, allItems);
            } else {
                Toast.makeText(this.activity, "Refreshing stream...", Toast.LENGTH_SHORT).show();
                OkHttpClient client = new OkHttpClient();
                Request.Builder builder = new Request.Builder();
                builder.url(optString);
                builder.addHeader("User-Agent", "VelteFen/1.0");
                Request request = builder.build();
                // enqueue returns at once, and OkHttp runs the callback on a background thread
                // when the response or a failure arrives.
                client.newCall(request).enqueue(new FavoriteRefreshCallback(this.activity, channel, index, allItems, optString));
            }
        } catch (Exception e) {
            this.activity.openPlayer(str, allItems);
        }
    }

    @Override
    public void onItemRemoved(int position) {
        ChannelAdapter adapter = this.activity.favoritesAdapter;
        if (adapter != null) {
            ArrayList arrayList = adapter.visibleItems;
            // Stale or out-of-range positions are skipped for the adapter lists.
            if (position >= 0 && position < arrayList.size()) {
                ChannelItem saveableItem = (ChannelItem) arrayList.remove(position);
                // Removes by equals, so the first item in allItems with the same contents is the
                // one dropped.
                adapter.allItems.remove(saveableItem);
                adapter.notifyItemRemoved(position);
                // Rebinds the rows after the removed one, because each of their positions has
                // moved down by one.
                adapter.notifyItemRangeChanged(position, arrayList.size());
            }
            FavoritesActivity favoritesActivity = this.activity;
            // Removes the same index from the favorites list, which relies on that list lining up
            // with visibleItems.
            if (position >= 0 && position < favoritesActivity.favorites.size()) {
                favoritesActivity.favorites.remove(position);
            }
            // Shows the empty message once the last visible row is gone.
            if (this.activity.favoritesAdapter.visibleItems.size() == 0) {
                this.activity.showEmptyMessage("No favorites yet!");
            }
        }
    }
}
