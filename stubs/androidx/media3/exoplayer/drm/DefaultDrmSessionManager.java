// Stand-in for Media3's DefaultDrmSessionManager and its Builder: keeps the scheme UUID, DRM provider and license callback.
package androidx.media3.exoplayer.drm;

import java.util.UUID;

public final class DefaultDrmSessionManager implements DrmSessionManager {
    public final UUID uuid;
    public final ExoMediaDrm.Provider exoMediaDrmProvider;
    public final LocalMediaDrmCallback callback;

    private DefaultDrmSessionManager(UUID uuid, ExoMediaDrm.Provider exoMediaDrmProvider, LocalMediaDrmCallback callback) {
        this.uuid = uuid;
        this.exoMediaDrmProvider = exoMediaDrmProvider;
        this.callback = callback;
    }

    public static final class Builder {
        /**
         * Both start null in this stub, whereas Media3's builder defaults to Widevine with the
         * framework DRM provider and rejects null arguments.
         */
        private UUID uuid;
        private ExoMediaDrm.Provider exoMediaDrmProvider;

        public Builder setUuidAndExoMediaDrmProvider(UUID uuid, ExoMediaDrm.Provider exoMediaDrmProvider) {
            this.uuid = uuid;
            this.exoMediaDrmProvider = exoMediaDrmProvider;
            return this;
        }

        public DefaultDrmSessionManager build(LocalMediaDrmCallback callback) {
            return new DefaultDrmSessionManager(uuid, exoMediaDrmProvider, callback);
        }
    }
}
