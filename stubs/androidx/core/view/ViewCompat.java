// Stand-in for ViewCompat: its API-level helper.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    // Stand-in for ViewCompat's API-level helper (Api16Impl): posts a runnable for the view's next animation frame.
    public static final class Api16Impl {
        public static void postOnAnimation(View view, Runnable runnable) {
            view.postOnAnimation(runnable);
        }
    }
}
