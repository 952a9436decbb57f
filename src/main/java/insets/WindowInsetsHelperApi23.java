package insets;

import android.view.View;
import android.view.Window;

/**
 * The system UI flags path for API 23 and up.
 */
public class WindowInsetsHelperApi23 extends WindowInsetsHelper {
    public WindowInsetsHelperApi23(Window window, View decorView) {
        super(window, decorView);
    }
}
