/*
 * Toggles the long-pressed channel's data string in the "favorite_channels" string set in the
 * adapter's preferences and shows a toast saying which way it went. When the channel is removed,
 * the adapter's removeListener, if set, is told the position so that a favorites screen can drop
 * the row.
 */
package app.channels;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class FavoriteLongClickListener implements View.OnLongClickListener {
    public final ChannelViewHolder holder;

    public FavoriteLongClickListener(ChannelViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View v) {
        ChannelViewHolder viewHolder = this.holder;
        ChannelAdapter adapter = viewHolder.adapter;
        int position = viewHolder.getAdapterPosition();
        if (position != -1) {
            ArrayList arrayList = adapter.visibleItems;
            SharedPreferences prefs = adapter.prefs;
            ChannelItem channel = (ChannelItem) arrayList.get(position);
            androidx.appcompat.app.AppCompatActivity context = adapter.activity;
            Set stringSet = prefs.getStringSet("favorite_channels", new HashSet());
            // Changes are made to a copy, because the set returned by getStringSet belongs to
            // SharedPreferences and is not to be changed directly.
            HashSet hashSet = new HashSet(stringSet);
            String data = channel.data;
            // Membership is recorded before the set is changed, and this one value decides both
            // the toast text and whether the removal callback runs.
            boolean contains = hashSet.contains(data);
            if (contains) {
                hashSet.remove(data);
                Toast.makeText(context, "Removed from Favorites", Toast.LENGTH_SHORT).show();
            } else {
                hashSet.add(data);
                Toast.makeText(context, "Added to Favorites", Toast.LENGTH_SHORT).show();
            }
            prefs.edit().putStringSet("favorite_channels", hashSet).apply();
            ItemRemoveListener listener = adapter.removeListener;
            // Only a removal notifies the listener; adding a favorite never does.
            if (listener != null && contains) {
                listener.onItemRemoved(position);
            }
        }
        // Returning true consumes the long press, so the normal click listener does not fire as
        // well.
        return true;
    }
}
