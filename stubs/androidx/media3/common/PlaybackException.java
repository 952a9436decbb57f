// Stand-in for Media3's PlaybackException: a playback error with its message and cause.
package androidx.media3.common;

public class PlaybackException extends Exception {
    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
    }
}
