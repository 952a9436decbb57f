/*
 * Handles the OkHttp answer to a favorite's playlist refresh. A successful response with a body is
 * read once, stored in QueryHandler's shared URL-to-body cache under url, and then passed to
 * FavoritesActivity.playFavorite on the UI thread. A non-2xx or bodiless response posts
 * FavoriteRunner with code 0, and a network failure posts it with code 1, so every outcome ends on
 * the UI thread.
 */
package app.channels;

import channels.QueryHandler;

import com.veltefen.app.FavoritesActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * FavoritesActivity's callback for a favorite's refreshed playlist: a 2xx body is cached and played
 * from; otherwise the stored data plays (FavoriteRunner).
 */
public final class FavoriteRefreshCallback implements Callback {
    public final Object activity;
    public final ChannelItem channel;
    public final int index;
    public final ArrayList items;
    public final String url;

    public FavoriteRefreshCallback(FavoritesActivity activity, ChannelItem channel, int index, ArrayList items, String url) {
        this.activity = activity;
        this.channel = channel;
        this.index = index;
        this.items = items;
        this.url = url;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        FavoritesActivity activity = (FavoritesActivity) this.activity;
        try {
            // The check covers both a non-2xx status and a missing body, so the string() call
            // below never meets a null body.
            if (!response.isSuccessful() || response.body() == null) {
                activity.runOnUiThread(new FavoriteRunner(this, channel, index, items, 0));
                return;
            }
            String body = response.body().string();
            ((ConcurrentHashMap) QueryHandler.getInstance().entries).put(url, body);
            activity.runOnUiThread(() -> activity.playFavorite(body, channel, url, items));
        } finally {
            // The finally closes the response on every path, including the early return, so the
            // connection is always released.
            response.close();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ((FavoritesActivity) this.activity).runOnUiThread(new FavoriteRunner(this, channel, index, items, 1));
    }
}
