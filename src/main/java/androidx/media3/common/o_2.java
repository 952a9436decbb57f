package androidx.media3.common;

import android.app.Activity;
import android.content.Intent;

import app.channels.ChannelItem;
import app.channels.ItemCache;
import app.channels.ItemClickListener;

import com.veltefen.app.player_material.PlayerActivity;

import java.util.ArrayList;

/**
 * Holds its owner in m. Kind 6: MainActivity for the platform rows. Kind 5: ChannelListActivity's
 * listener for playable rows, which opens the player on the playable rows of the list.
 */
public final class o_2 implements ItemClickListener {
    public final int kind;
    public final Object m;

    public o_2(int kind, Object owner) {
        this.kind = kind;
        this.m = owner;
    }

    @Override
    public void onItemClick(ChannelItem item, int position, ArrayList allItems) {
        ArrayList playable = new ArrayList();
        int index = 0;
        for (Object row : allItems) {
            ChannelItem channel = (ChannelItem) row;
            if (!channel.folder) continue;
            if (row == item) index = playable.size();
            playable.add(channel.data);
        }
        ItemCache.items = playable;
        Activity activity = (Activity) this.m;
        Intent intent = new Intent(activity, PlayerActivity.class);
        intent.putExtra("current_index", index);
        activity.startActivity(intent);
    }
}
