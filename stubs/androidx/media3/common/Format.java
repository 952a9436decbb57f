// Stand-in for Media3's Format (one track's media format): keeps the values set on its Builder; -1 means unset.
package androidx.media3.common;

public final class Format {
    public final int height;
    public final int bitrate;
    public final String language;
    public final String sampleMimeType;
    public final int channelCount;

    private Format(Builder builder) {
        height = builder.height;
        bitrate = builder.bitrate;
        // The language is kept exactly as given in this stub, unlike Media3, whose Format
        // normalizes the language code.
        language = builder.language;
        sampleMimeType = builder.sampleMimeType;
        channelCount = builder.channelCount;
    }

    public static final class Builder {
        private int height = -1;
        private int bitrate = -1;
        private String language;
        private String sampleMimeType;
        private int channelCount = -1;

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setBitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public Builder setSampleMimeType(String sampleMimeType) {
            this.sampleMimeType = sampleMimeType;
            return this;
        }

        public Builder setChannelCount(int channelCount) {
            this.channelCount = channelCount;
            return this;
        }

        public Format build() {
            return new Format(this);
        }
    }
}
