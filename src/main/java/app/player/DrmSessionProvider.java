package app.player;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;

/**
 * Provides a DefaultDrmSessionManager for DASH Clear Key DRM content.
 */
public final class DrmSessionProvider implements DrmSessionManagerProvider {
    public final DefaultDrmSessionManager sessionManager;

    public DrmSessionProvider(DefaultDrmSessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    /**
     * The media item is ignored. Every item gets the session manager given at construction.
     */
    @Override
    public final DrmSessionManager get(MediaItem mediaItem) {
        return sessionManager;
    }
}
