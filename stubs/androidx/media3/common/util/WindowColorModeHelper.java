// Stand-in for a Media3 window helper: switches a window to the HDR color mode.
package androidx.media3.common.util;

import android.content.pm.ActivityInfo;
import android.view.Window;

public final class WindowColorModeHelper {
    public static void setHdrColorMode(Window window) {
        window.setColorMode(ActivityInfo.COLOR_MODE_HDR);
    }
}
