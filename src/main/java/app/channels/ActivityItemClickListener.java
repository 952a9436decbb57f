package app.channels;

import android.app.Activity;
import android.content.Intent;

import com.veltefen.app.player_material.PlayerActivity;

import java.util.ArrayList;

/**
 * Holds its owner. Kind 6: MainActivity for the platform rows. Kind 5: ChannelListActivity's
 * listener for playable rows, which opens the player on the playable rows of the list.
 */
public final class ActivityItemClickListener implements ItemClickListener {
    public final int kind;
    public final Object owner;

    public ActivityItemClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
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
        Activity activity = (Activity) this.owner;
        Intent intent = new Intent(activity, PlayerActivity.class);
        intent.putExtra("current_index", index);
        activity.startActivity(intent);
    }
}
