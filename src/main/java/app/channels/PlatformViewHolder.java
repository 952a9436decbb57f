/*
 * A row holder whose public view fields stay null until PlatformAdapter.onCreateViewHolder fills
 * them.
 */
package app.channels;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PlatformViewHolder extends RecyclerView.ViewHolder {
    public ImageView logoView;
    public TextView nameView;

    public PlatformViewHolder(View itemView) {
        super(itemView);
    }
}
