/*
 * Hides ChannelListActivity's loading bar when run, for example after it is posted to the main
 * thread. Mode 0 checks that the bar exists first, while other modes assume it has already been
 * set.
 */
package app.channels;

import android.view.View;

import com.veltefen.app.ChannelListActivity;

public final class HideViewRunnable implements Runnable {
    public final ChannelListActivity activity;
    public final int mode;

    public HideViewRunnable(ChannelListActivity channelListActivity, int mode) {
        this.mode = mode;
        this.activity = channelListActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                View view = this.activity.loadingBar;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                break;
            default:
                this.activity.loadingBar.setVisibility(View.GONE);
                break;
        }
    }
}
