// Stand-in for AppCompat's resource helper (AppCompatResources): drawables from a context.
package c0;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class b_2 {

    public static Drawable b(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
