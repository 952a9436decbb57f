// Stand-in for Media3's ExoPlayer: decodes nothing, keeps its media source, state, listeners and track data;
// the host plays the device through setPlaybackState, setCurrentTracks and setPlayerError; the track selection parameters
// decide which of the reported tracks are selected.
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.util.ArrayList;
import java.util.List;

public class ExoPlayer implements Player {
    public final List<Player.Listener> listeners = new ArrayList<>();
    public MediaSource mediaSource;
    public boolean released;

    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean playing;
    private TrackSelectionParameters trackSelectionParameters = new TrackSelectionParameters.Builder().build();
    private Tracks reportedTracks = new Tracks(new ArrayList<>());
    private Tracks currentTracks = reportedTracks;

    private ExoPlayer(Builder builder) {
    }

    public void addListener(Player.Listener listener) {
        listeners.add(listener);
    }

    public void setMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public void prepare() {
        if (playbackState == STATE_IDLE) {
            setPlaybackState(STATE_BUFFERING);
        }
    }

    public void play() {
        playWhenReady = true;
        updatePlaying();
    }

    public void pause() {
        playWhenReady = false;
        updatePlaying();
    }

    public void stop() {
        setPlaybackState(STATE_IDLE);
    }

    // After release no listener is told anything more.
    public void release() {
        released = true;
        playbackState = STATE_IDLE;
        playing = false;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    public TrackSelectionParameters getTrackSelectionParameters() {
        return trackSelectionParameters;
    }

    public void setTrackSelectionParameters(TrackSelectionParameters parameters) {
        trackSelectionParameters = parameters;
        selectTracks();
    }

    public Tracks getCurrentTracks() {
        return currentTracks;
    }

    // Device side: the tracks the loaded stream offers, with the ones it selected.
    public void setCurrentTracks(Tracks tracks) {
        reportedTracks = tracks;
        selectTracks();
    }

    // A type with an override has exactly the overridden tracks selected and a disabled type none;
    // for any other type what the device reported stays.
    private void selectTracks() {
        List<Tracks.Group> groups = new ArrayList<>();
        for (Tracks.Group group : reportedTracks.getGroups()) {
            int type = group.getType();
            boolean disabled = trackSelectionParameters.disabledTrackTypes.contains(type);
            boolean overridden = false;
            for (TrackSelectionOverride override : trackSelectionParameters.overrides.values()) {
                overridden |= override.getType() == type;
            }
            if (!disabled && !overridden) {
                groups.add(group);
                continue;
            }
            TrackSelectionOverride override = trackSelectionParameters.overrides.get(group.getMediaTrackGroup());
            boolean[] supported = new boolean[group.length];
            boolean[] selected = new boolean[group.length];
            for (int i = 0; i < group.length; i++) {
                supported[i] = group.isTrackSupported(i);
                selected[i] = !disabled && override != null && override.trackIndices.contains(i);
            }
            groups.add(new Tracks.Group(group.getMediaTrackGroup(), supported, selected));
        }
        currentTracks = new Tracks(groups);
    }

    // Device side: the stream reached a new state (listeners hear it, and isPlaying follows).
    public void setPlaybackState(int state) {
        if (released || state == playbackState) {
            return;
        }
        // As on a device, the getters already give the new state (isPlaying included) when listeners hear it.
        boolean wasPlaying = playing;
        playbackState = state;
        playing = playWhenReady && state == STATE_READY;
        for (Player.Listener listener : new ArrayList<>(listeners)) {
            listener.onPlaybackStateChanged(state);
        }
        if (playing != wasPlaying) {
            for (Player.Listener listener : new ArrayList<>(listeners)) {
                listener.onIsPlayingChanged(playing);
            }
        }
    }

    // Device side: playback failed; the player reports the error and goes idle.
    public void setPlayerError(PlaybackException error) {
        if (released) {
            return;
        }
        for (Player.Listener listener : new ArrayList<>(listeners)) {
            listener.onPlayerError(error);
        }
        setPlaybackState(STATE_IDLE);
    }

    private void updatePlaying() {
        boolean nowPlaying = !released && playbackState == STATE_READY && playWhenReady;
        if (nowPlaying == playing) {
            return;
        }
        playing = nowPlaying;
        for (Player.Listener listener : new ArrayList<>(listeners)) {
            listener.onIsPlayingChanged(nowPlaying);
        }
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder setRenderersFactory(DefaultRenderersFactory renderersFactory) {
            return this;
        }

        public Builder setTrackSelector(DefaultTrackSelector trackSelector) {
            return this;
        }

        public ExoPlayer build() {
            return new ExoPlayer(this);
        }
    }
}
