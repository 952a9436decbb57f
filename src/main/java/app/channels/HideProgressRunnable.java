package app.channels;

import android.view.View;

import com.veltefen.app.ChannelListActivity;
import http.RequestHolder;

/**
 * Both modes do the same thing: hide the loading bar of the ChannelListActivity
 * held in owner.n.
 */
public final class HideProgressRunnable implements Runnable {
    public final int mode;
    public final RequestHolder owner;

    public HideProgressRunnable(RequestHolder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((ChannelListActivity) this.owner.n).loadingBar.setVisibility(View.GONE);
                return;
            default:
                ((ChannelListActivity) this.owner.n).loadingBar.setVisibility(View.GONE);
                return;
        }
    }
}
