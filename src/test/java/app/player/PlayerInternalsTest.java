/*
 * Drives PlayerTouchListener kind 1 with synthetic events. DOWN and UP both return false, and each
 * UP runs the TapState action, which records doubleTap: an immediate second tap is double.
 */
package app.player;

import static org.junit.Assert.*;

import android.view.MotionEvent;
import android.view.View;

import gesture.TapState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerInternalsTest {
    @Test
    public void tapListenerMarksTapsWithin300msAsDouble() {
        List<Boolean> seen = new ArrayList<>();
        TapState[] s = new TapState[1];
        s[0] = new TapState(() -> seen.add(s[0].doubleTap));
        PlayerTouchListener l = new PlayerTouchListener(1, s[0]);
        View v = new View(RuntimeEnvironment.getApplication());
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0);
        assertFalse(l.onTouch(v, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        assertFalse(l.onTouch(v, up));
        l.onTouch(v, up);
        // Pushing lastTapTime 1000 ms back puts the next tap outside the window, so it is single.
        // Pushing it into the future also gives false, so a negative gap never counts as double.
        s[0].lastTapTime -= 1000;
        l.onTouch(v, up);
        s[0].lastTapTime += 100_000;
        l.onTouch(v, up);
        assertEquals(List.of(false, true, false, false), seen);
    }
}
