package androidx.media3.common;

import app.channels.ItemRemoveListener;

/**
 * Kind 13: ChannelListActivity's listener for removed favorites. A channel list keeps its rows.
 */
public final class d0_2 implements ItemRemoveListener {
    public final int kind;

    public d0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemRemoved(int position) {
    }
}
