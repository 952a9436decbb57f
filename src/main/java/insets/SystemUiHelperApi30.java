package insets;

import android.view.Window;

/**
 * From API 30: whether the content is laid out clear of the system bars.
 */
public abstract class SystemUiHelperApi30 {
    public static void setSystemBarsVisible(Window window, boolean visible) {
        window.setDecorFitsSystemWindows(visible);
    }
}
