// Stand-in for Media3's PlayerView: a FrameLayout whose children (controller included) come from the layout;
// keeps its player and every controller setting it is given; the controller's play/pause button toggles the player.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.media3.common.Player;

public class PlayerView extends FrameLayout {
    public Player player;
    public boolean useController = true;
    public boolean showPreviousButton = true;
    public boolean showNextButton = true;
    public boolean showFastForwardButton = true;
    public boolean showRewindButton = true;
    public boolean controllerAutoShow = true;
    public boolean controllerHideOnTouch = true;
    public int controllerShowTimeoutMs = 5000;
    public int showControllerCount;
    private int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(Player player) {
        this.player = player;
        View playPause = findViewById(androidx.media3.ui.R.id.exo_play_pause);
        if (playPause != null) {
            // Toggles on playWhenReady alone, whereas Media3's play/pause button also prepares an
            // idle player and restarts an ended one before playing.
            playPause.setOnClickListener(player == null ? null : v -> {
                if (player.getPlayWhenReady()) {
                    player.pause();
                } else {
                    player.play();
                }
            });
        }
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public void setShowPreviousButton(boolean show) {
        showPreviousButton = show;
    }

    public void setShowNextButton(boolean show) {
        showNextButton = show;
    }

    public void setShowFastForwardButton(boolean show) {
        showFastForwardButton = show;
    }

    public void setShowRewindButton(boolean show) {
        showRewindButton = show;
    }

    public void setControllerAutoShow(boolean controllerAutoShow) {
        this.controllerAutoShow = controllerAutoShow;
    }

    public void setControllerHideOnTouch(boolean controllerHideOnTouch) {
        this.controllerHideOnTouch = controllerHideOnTouch;
    }

    public void setControllerShowTimeoutMs(int controllerShowTimeoutMs) {
        this.controllerShowTimeoutMs = controllerShowTimeoutMs;
    }

    /**
     * Only counts calls, whereas Media3's PlayerView makes the playback controls visible.
     */
    public void showController() {
        showControllerCount++;
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }
}
