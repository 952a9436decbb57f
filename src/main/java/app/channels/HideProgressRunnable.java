package app.channels;

import com.veltefen.app.ChannelListActivity;
import com.google.android.gms.internal.measurement.h3_2;

/**
 * Both modes do the same thing: hide the loading bar (8 is View.GONE) of the ChannelListActivity
 * held in owner.n.
 */
public final class HideProgressRunnable implements Runnable {
    public final int mode;
    public final h3_2 owner;

    public HideProgressRunnable(h3_2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((ChannelListActivity) this.owner.n).loadingBar.setVisibility(8);
                return;
            default:
                ((ChannelListActivity) this.owner.n).loadingBar.setVisibility(8);
                return;
        }
    }
}
