/*
 * Caches a channel row's logo and name views, along with the owning adapter so that the click
 * listeners can reach its lists, activity and preferences.
 */
package app.channels;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltefen.app.R;

public final class ChannelViewHolder extends RecyclerView.ViewHolder {
    public final ChannelAdapter adapter;
    public final ImageView logoView;
    public final TextView nameView;

    public ChannelViewHolder(ChannelAdapter channelAdapter, View itemView) {
        super(itemView);
        this.adapter = channelAdapter;
        this.logoView = itemView.findViewById(R.id.channel_logo);
        this.nameView = itemView.findViewById(R.id.channel_name);
    }
}
