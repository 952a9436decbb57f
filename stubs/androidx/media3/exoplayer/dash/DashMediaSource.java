// Stand-in for Media3's DashMediaSource (a DASH manifest) and its Factory; keeps the DRM session manager provider.
package androidx.media3.exoplayer.dash;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.source.MediaSource;

public final class DashMediaSource extends MediaSource {
    public final DrmSessionManagerProvider drmSessionManagerProvider;

    private DashMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory, DrmSessionManagerProvider drmSessionManagerProvider) {
        super(mediaItem, dataSourceFactory);
        this.drmSessionManagerProvider = drmSessionManagerProvider;
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;
        private DrmSessionManagerProvider drmSessionManagerProvider;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public Factory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
            // Null is stored here, unlike Media3, which rejects null; the field also starts null
            // rather than at Media3's default provider.
            this.drmSessionManagerProvider = drmSessionManagerProvider;
            return this;
        }

        public DashMediaSource createMediaSource(MediaItem mediaItem) {
            return new DashMediaSource(mediaItem, dataSourceFactory, drmSessionManagerProvider);
        }
    }
}
