/*
 * Runnable that opens the player from the favorites screen, giving it the chosen item's data and
 * the whole favorites list. The holder's activity must be a FavoritesActivity, or the cast throws.
 */
package app.channels;


import com.veltefen.app.FavoritesActivity;

import java.util.ArrayList;

public final class FavoriteRunner implements Runnable {

    public final int mode;
    public final FavoriteRefreshCallback holder;
    public final ChannelItem item;
    public final ArrayList items;

    public FavoriteRunner(FavoriteRefreshCallback holder, ChannelItem it, int position, ArrayList items, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.item = it;
        this.items = items;
    }

    @Override
    public final void run() {

        int i = mode;
        ArrayList items = this.items;
        ChannelItem it = this.item;
        FavoriteRefreshCallback holder = this.holder;
        // Every mode value reaches the same openPlayer call, so mode does not change the result.
        switch(i) {
            case 0:
                ((FavoritesActivity)holder.activity).openPlayer(it.data, items);
                break;
            default:
                ((FavoritesActivity)holder.activity).openPlayer(it.data, items);
        }

    }
}
