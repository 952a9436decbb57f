// Stand-in for a window compat helper: lets the window draw into the display cutout (API 28+).
package androidx.emoji2.text;

import android.os.Build;
import android.view.WindowManager;

public final class WindowCutoutHelper {

    public static void useShortEdgesCutout(WindowManager.LayoutParams params) {
        if (Build.VERSION.SDK_INT >= 28) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }
}
