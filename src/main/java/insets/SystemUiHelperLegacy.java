package insets;

import android.view.View;
import android.view.Window;

/**
 * Before API 30: with the bars hidden the content is laid out under them.
 */
public abstract class SystemUiHelperLegacy {
    private static final int LAYOUT_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

    public static void setSystemBarsVisible(Window window, boolean visible) {
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(visible ? flags & ~LAYOUT_FLAGS : flags | LAYOUT_FLAGS);
    }
}
