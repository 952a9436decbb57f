package insets;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/**
 * Hides and shows the system bars: through the window's insets controller from API 30, through
 * the decor view's system UI flags before.
 */
public class WindowInsetsHelper {
    private static final int HIDE_FLAGS = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    public Window window;
    public final WindowInsetsController controller;
    public final View decorView;

    public WindowInsetsHelper(WindowInsetsController controller) {
        this.controller = controller;
        this.decorView = null;
    }

    public WindowInsetsHelper(Window window, View decorView) {
        this.window = window;
        this.decorView = decorView;
        this.controller = null;
    }

    public void hideSystemBars() {
        if (controller != null) {
            controller.hide(WindowInsets.Type.systemBars());
        } else {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | HIDE_FLAGS);
        }
    }

    /** Bars hidden this way come back only briefly on a swipe. */
    public void setImmersiveSticky() {
        if (controller != null) {
            controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } else {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /** types is a WindowInsets.Type mask; before API 30 every bar comes back. */
    public void showSystemBars(int types) {
        if (controller != null) {
            controller.show(types);
        } else {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~(HIDE_FLAGS | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));
        }
    }
}
