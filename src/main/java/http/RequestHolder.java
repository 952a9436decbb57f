/*
 * Plays two roles, chosen by constructor: the no-argument form only holds an empty header HashMap
 * in m, while the three-argument form is an OkHttp callback for a channel playlist. A successful
 * body is cached in QueryHandler's shared map under the URL in m. It is then parsed as M3U when it
 * contains #EXTM3U or #EXTINF anywhere, and as JSON otherwise. Other outcomes hide the progress on
 * the UI thread.
 */
package http;

import app.channels.HideProgressRunnable;

import channels.QueryHandler;

import com.veltefen.app.ChannelListActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Kind 9: ChannelListActivity's playlist callback, m the playlist URL and n the activity. Built
 * without arguments: the request headers of RequestConfig, m the HashMap of headers and n a cached
 * copy.
 */
public final class RequestHolder implements Callback {
    public final int kind;
    public Object m;
    public Object n;

    public RequestHolder() {
        this.kind = 0;
        this.m = new HashMap();
    }

    public RequestHolder(Object owner, int kind, Object value) {
        this.kind = kind;
        this.n = owner;
        this.m = value;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ChannelListActivity activity = (ChannelListActivity) this.n;
        try {
            // HideProgressRunnable gets 0 for a bad or empty response and 1 for a network failure.
            if (!response.isSuccessful() || response.body() == null) {
                activity.runOnUiThread(new HideProgressRunnable(this, 0));
                return;
            }
            String body = response.body().string();
            ((ConcurrentHashMap) QueryHandler.getInstance().entries).put((String) this.m, body);
            if (body.contains("#EXTM3U") || body.contains("#EXTINF")) {
                ChannelListActivity.parseM3uChannels(activity, body);
            } else {
                ChannelListActivity.parseJsonChannels(activity, body);
            }
        } finally {
            // Closing in finally also covers the early return and any exception thrown by the
            // parsers.
            response.close();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ((ChannelListActivity) this.n).runOnUiThread(new HideProgressRunnable(this, 1));
    }
}
