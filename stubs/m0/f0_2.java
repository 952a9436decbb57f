// Stand-in for ViewCompat's API-level helper: posts a runnable for the view's next animation frame.
package m0;

import android.view.View;

public final class f0_2 {
    public static void m(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
