// Stand-in for Media3's AspectRatioFrameLayout (the video frame): only its resize-mode constants are used.
package androidx.media3.ui;

public class AspectRatioFrameLayout {
    public static final int RESIZE_MODE_FIT = 0;
    public static final int RESIZE_MODE_FILL = 3;
    public static final int RESIZE_MODE_ZOOM = 4;
}
