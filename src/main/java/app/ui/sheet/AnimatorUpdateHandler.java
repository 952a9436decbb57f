/*
 * Animator listener that passes each animated value to one target chosen by mode: a bottom sheet's
 * shape drawable interpolation, a tab strip's horizontal scroll, or a text field's collapsing-text
 * expansion fraction.
 */
package app.ui.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Updates animated values.
 */
public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    public final Object target;


    public AnimatorUpdateHandler(int i, Object obj ) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value must be a Float for mode 0 and the default branch and an Integer for
        // mode 1, or the cast throws.
        switch (this.mode) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                MaterialShapeDrawable shapeMaterialShapeDrawable = bottomSheetBehavior.i;
                // With no drawable in i, the frame is dropped.
                if (shapeMaterialShapeDrawable != null) {
                    shapeMaterialShapeDrawable.setInterpolation(floatValue);
                    return;
                }
                return;
            case 1:
                ((TabLayout) this.target).scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
                return;
            default:
                ((TextInputLayout) this.target).collapsingTextHelper.setExpansionFraction(((Float) valueAnimator.getAnimatedValue()).floatValue());
        }
    }
}
