package app.player;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/**
 * Holder for ExoPlayer and DefaultTrackSelector instances.
 */
public final class PlayerHolder {
    /**
     * Both fields stay null until assigned; nothing here creates or releases them.
     */
    public ExoPlayer player;
    public DefaultTrackSelector trackSelector;
}
