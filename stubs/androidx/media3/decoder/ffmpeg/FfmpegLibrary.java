// Stand-in for Media3's FfmpegLibrary (the FFmpeg decoder extension): never packaged here, so never available.
package androidx.media3.decoder.ffmpeg;

public final class FfmpegLibrary {
    public static boolean isAvailable() {
        return false;
    }
}
