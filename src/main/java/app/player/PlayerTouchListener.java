package app.player;

import android.view.MotionEvent;
import android.view.View;

import com.veltefen.app.player_material.PlayerActivity;

import gesture.TapState;

/**
 * OnTouchListener dont le comportement est choisi par un entier (kind).
 */
public final class PlayerTouchListener implements View.OnTouchListener {
    static final int KIND_PHONE_SPEED = 0;

    public final int kind;
    public final Object target;

    /**
     * target must be a PlayerActivity for KIND_PHONE_SPEED and a TapState for any other kind, or
     * the cast in onTouch throws ClassCastException.
     */
    public PlayerTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case KIND_PHONE_SPEED:
                return PlayerActivity.onPhoneTouch((PlayerActivity) target, v, event);
            default: {
                TapState s = (TapState) target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    long n = System.currentTimeMillis();
                    // A tap more than 300 ms after the previous one starts a new sequence
                    if (n - s.lastTapTime < 0 || n - s.lastTapTime > 300) s.doubleTap = false;
                    // handleTap sees doubleTap false on the first tap of a sequence, and also
                    // after the clock moved backwards.
                    s.handleTap();
                    s.doubleTap = true;
                    s.lastTapTime = System.currentTimeMillis();
                }
                // Returns false so the touch is not consumed here.
                return false;
            }
        }
    }
}
