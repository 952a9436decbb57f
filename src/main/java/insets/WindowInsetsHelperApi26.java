package insets;

import android.view.View;
import android.view.Window;

/**
 * The system UI flags path for API 26 and up.
 */
public class WindowInsetsHelperApi26 extends WindowInsetsHelper {
    public WindowInsetsHelperApi26(Window window, View decorView) {
        super(window, decorView);
    }
}
