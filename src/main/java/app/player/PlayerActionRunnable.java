package app.player;

import com.veltefen.app.player_material.PlayerActivity;

/**
 * Runnable qui exécute une action de PlayerActivity identifiée par un entier.
 */
public final class PlayerActionRunnable implements Runnable {
    static final int ACTION_HIDE_PHONE_CONTROLLER = 0;
    static final int ACTION_BACK_PRESS_RESET = 1;

    public final PlayerActivity activity;
    public final int action;

    public PlayerActionRunnable(PlayerActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void run() {
        // Only 0 and 1 are named; any other action value, for example 2, runs runSetupPhoneTouch.
        switch (action) {
            case ACTION_HIDE_PHONE_CONTROLLER:
                PlayerActivity.runHidePhoneController(activity);
                break;
            case ACTION_BACK_PRESS_RESET:
                PlayerActivity.runBackPressReset(activity);
                break;
            default:
                PlayerActivity.runSetupPhoneTouch(activity);
                break;
        }
    }
}
