// Stand-in for Media3's LocalMediaDrmCallback: answers license requests with the fixed key response it was given.
package androidx.media3.exoplayer.drm;

public final class LocalMediaDrmCallback {
    public final byte[] keyResponse;

    public LocalMediaDrmCallback(byte[] keyResponse) {
        this.keyResponse = keyResponse;
    }
}
