// Stand-in for Media3's TrackGroup: holds its Formats; its type comes from the first format's sample MIME type.
package androidx.media3.common;

public final class TrackGroup {
    public final int length;
    public final int type;
    private final Format[] formats;

    public TrackGroup(Format... formats) {
        this.formats = formats.clone();
        this.length = formats.length;
        String mime = formats.length > 0 ? formats[0].sampleMimeType : null;
        if (mime != null && mime.startsWith("video/")) {
            type = C.TRACK_TYPE_VIDEO;
        } else if (mime != null && mime.startsWith("audio/")) {
            type = C.TRACK_TYPE_AUDIO;
        } else {
            type = -1;
        }
    }

    public Format getFormat(int index) {
        return formats[index];
    }
}
