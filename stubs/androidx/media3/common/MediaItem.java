// Stand-in for Media3's MediaItem: keeps the URI, MIME type and DRM configuration it was built with.
package androidx.media3.common;

import android.net.Uri;

import java.util.UUID;

public final class MediaItem {
    public final LocalConfiguration localConfiguration;

    private MediaItem(LocalConfiguration localConfiguration) {
        this.localConfiguration = localConfiguration;
    }

    public static MediaItem fromUri(String uri) {
        return new Builder().setUri(Uri.parse(uri)).build();
    }

    public static final class LocalConfiguration {
        public final Uri uri;
        public final String mimeType;
        public final DrmConfiguration drmConfiguration;

        private LocalConfiguration(Uri uri, String mimeType, DrmConfiguration drmConfiguration) {
            this.uri = uri;
            this.mimeType = mimeType;
            this.drmConfiguration = drmConfiguration;
        }
    }

    public static final class DrmConfiguration {
        public final UUID scheme;
        public final Uri licenseUri;

        private DrmConfiguration(UUID scheme, Uri licenseUri) {
            this.scheme = scheme;
            this.licenseUri = licenseUri;
        }

        public static final class Builder {
            private final UUID scheme;
            private Uri licenseUri;

            public Builder(UUID scheme) {
                this.scheme = scheme;
            }

            public Builder setLicenseUri(String licenseUri) {
                this.licenseUri = licenseUri == null ? null : Uri.parse(licenseUri);
                return this;
            }

            public DrmConfiguration build() {
                return new DrmConfiguration(scheme, licenseUri);
            }
        }
    }

    public static final class Builder {
        private Uri uri;
        private String mimeType;
        private DrmConfiguration drmConfiguration;

        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public Builder setDrmConfiguration(DrmConfiguration drmConfiguration) {
            this.drmConfiguration = drmConfiguration;
            return this;
        }

        // With no URI there is nothing to load, so localConfiguration stays null.
        public MediaItem build() {
            return new MediaItem(uri == null ? null : new LocalConfiguration(uri, mimeType, drmConfiguration));
        }
    }
}
