package com.google.android.gms.internal.measurement;

import app.channels.HideProgressRunnable;

import channels.QueryHandler;

import com.veltefen.app.ChannelListActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import o7.d_2;
import o7.u_2;

/**
 * Kind 9: ChannelListActivity's playlist callback, m the playlist URL and n the activity. Built
 * without arguments: the request headers of RequestConfig, m the HashMap of headers and n a cached
 * copy.
 */
public final class h3_2 implements d_2 {
    public final int kind;
    public Object m;
    public Object n;

    public h3_2() {
        this.kind = 0;
        this.m = new HashMap();
    }

    public h3_2(Object owner, int kind, Object value) {
        this.kind = kind;
        this.n = owner;
        this.m = value;
    }

    @Override
    public void d(u_2 response) throws IOException {
        ChannelListActivity activity = (ChannelListActivity) this.n;
        try {
            if (response.o < 200 || response.o >= 300 || response.r == null) {
                activity.runOnUiThread(new HideProgressRunnable(this, 0));
                return;
            }
            String body = response.r.p();
            ((ConcurrentHashMap) QueryHandler.getInstance().entries).put((String) this.m, body);
            if (body.contains("#EXTM3U") || body.contains("#EXTINF")) {
                ChannelListActivity.parseM3uChannels(activity, body);
            } else {
                ChannelListActivity.parseJsonChannels(activity, body);
            }
        } finally {
            response.close();
        }
    }

    @Override
    public void a(IOException e) {
        ((ChannelListActivity) this.n).runOnUiThread(new HideProgressRunnable(this, 1));
    }
}
