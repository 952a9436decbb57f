package gesture;

/**
 * Tap bookkeeping for PlayerTouchListener: the time of the last tap and whether the current tap
 * follows another within the double-tap window. What a tap does is the caller's action.
 */
public final class TapState {
    public long lastTapTime;
    public boolean doubleTap;
    public final Runnable action;

    public TapState(Runnable action) {
        this.action = action;
    }

    public void handleTap() {
        action.run();
    }
}
