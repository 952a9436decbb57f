// Stand-in for ViewCompat: holds its shared per-view map.
package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap a = new WeakHashMap();

    // Stand-in for ViewCompat's API-level helper (Api16Impl): posts a runnable for the view's next animation frame.
    public static final class Api16Impl {
        public static void postOnAnimation(View view, Runnable runnable) {
            view.postOnAnimation(runnable);
        }
    }
}
