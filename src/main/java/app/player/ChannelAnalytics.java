package app.player;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Gestionnaire de Firebase Analytics pour le watch time sur les chaînes.
 */
public final class ChannelAnalytics {
    public final FirebaseAnalytics firebaseAnalytics;
    public String channelId;
    public String channelName;
    /**
     * 0 means no channel is being timed.
     */
    public long watchStartMillis;
    public long lastReportMillis;

    public ChannelAnalytics(FirebaseAnalytics analytics) {
        this.firebaseAnalytics = analytics;
        this.watchStartMillis = 0;
        this.lastReportMillis = 0;
    }

    /** Démarre le tracking sur une nouvelle chaîne */
    public final void startChannelView(String id, String name) {
        // Flushes the previous channel's time before its id is overwritten.
        reportWatchTime();
        channelId = id;
        channelName = name;
        watchStartMillis = System.currentTimeMillis();

        Bundle extras = new Bundle();
        extras.putString("channel_id", id);
        extras.putString("channel_name", name);
        firebaseAnalytics.measurementClient.runTask(new LogEventTask(
            firebaseAnalytics.measurementClient,
            null,
            "channel_view_start",
            extras,
            false
        ));
    }

    /** Rapporte le temps passé sur la chaîne précédente */
    public final void reportWatchTime() {
        if (watchStartMillis == 0 || channelId == null) {
            return;
        }

        long elapsedMillis = System.currentTimeMillis() - watchStartMillis;
        // Truncated to whole seconds: 1999 ms gives 1 s, which is not sent. Only 2 s or more is
        // reported.
        long elapsedSeconds = elapsedMillis / 1000;

        if (elapsedSeconds > 1) {
            Bundle extras = new Bundle();
            extras.putString("channel_id", channelId);
            extras.putString("channel_name", channelName);
            extras.putLong("value", elapsedSeconds);
            extras.putLong("duration_seconds", elapsedSeconds);
            firebaseAnalytics.measurementClient.runTask(new LogEventTask(
                firebaseAnalytics.measurementClient,
                null,
                "channel_watch_time",
                extras,
                false
            ));
        }
        // Reset even when nothing was sent, so a repeated call reports nothing.
        watchStartMillis = 0;
        channelId = null;
        channelName = null;
    }
}
