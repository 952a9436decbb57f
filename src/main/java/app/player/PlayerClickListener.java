package app.player;

import com.veltefen.app.player_material.PlayerActivity;

/**
 * OnClickListener dispatching to a PlayerActivity click handler chosen by index.
 */
public final class PlayerClickListener implements android.view.View.OnClickListener {
    /**
     * Ids 0 to 6 each pick one handler below; every other id goes to onUnlockClick.
     */
    static final int BTN_QUALITY = 0;
    static final int BTN_RESIZE = 1;
    static final int BTN_ROTATION = 2;
    static final int BTN_FAVORITE = 3;
    static final int BTN_PREV = 4;
    static final int BTN_NEXT = 5;
    static final int BTN_LOCK = 6;

    public final PlayerActivity activity;
    public final int buttonId;

    public PlayerClickListener(PlayerActivity activity, int buttonId) {
        this.activity = activity;
        this.buttonId = buttonId;
    }

    @Override
    public final void onClick(android.view.View v) {
        // A new button needs its own constant and case before default, or its clicks land on
        // onUnlockClick.
        switch (buttonId) {
            case BTN_QUALITY:
                PlayerActivity.onQualityClick(activity, v);
                break;
            case BTN_RESIZE:
                PlayerActivity.onResizeClick(activity, v);
                break;
            case BTN_ROTATION:
                PlayerActivity.onRotationClick(activity, v);
                break;
            case BTN_FAVORITE:
                PlayerActivity.onFavoriteClick(activity, v);
                break;
            case BTN_PREV:
                PlayerActivity.onPrevChannelClick(activity, v);
                break;
            case BTN_NEXT:
                PlayerActivity.onNextChannelClick(activity, v);
                break;
            case BTN_LOCK:
                PlayerActivity.onLockClick(activity, v);
                break;
            default:
                PlayerActivity.onUnlockClick(activity, v);
                break;
        }
    }
}
