package app.player;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.veltefen.app.player_material.PlayerActivity;

/**
 * Player.Listener qui reflète l'état de lecture dans PlayerActivity.
 */
public final class PlayerEventListener implements Player.Listener {
    public final PlayerActivity activity;

    public PlayerEventListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onIsPlayingChanged(boolean playing) {
        if (playing) {
            PlayerActivity.runHideLoading(activity);
            return;
        }
        // Not playing also covers pauses and buffering, so the indicator is resynced rather than
        // shown.
        PlayerActivity.runSyncLoadingIndicator(activity);
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        PlayerActivity.runSyncLoadingIndicator(activity);
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        PlayerActivity.runHideLoading(activity);
        // The status view may be absent; then an error only hides the loading indicator.
        if (PlayerActivity.getStatusText(activity) != null) {
            PlayerActivity.getStatusText(activity).setText("Error: " + error.getMessage());
            PlayerActivity.getStatusText(activity).setVisibility(android.view.View.VISIBLE);
        }
    }
}
