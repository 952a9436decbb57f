package app.channels;

/**
 * Kind 13: ChannelListActivity's listener for removed favorites. A channel list keeps its rows.
 */
public final class KeepRowsRemoveListener implements ItemRemoveListener {
    public final int kind;

    public KeepRowsRemoveListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemRemoved(int position) {
    }
}
