/*
 * Paints a focused view dark gray and a view that loses focus transparent, replacing any
 * background it had.
 */
package app.channels;

import android.graphics.Color;
import android.view.View;

/**
 * Highlights items when focused.
 */
public final class HighlightFocusListener implements View.OnFocusChangeListener {
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            v.setBackgroundColor(Color.DKGRAY);
        } else {
            v.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
