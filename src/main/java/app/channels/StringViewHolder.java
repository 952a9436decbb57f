package app.channels;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;


public final class StringViewHolder extends RecyclerView.ViewHolder {

    /**
     * The constructor leaves this null. The adapter assigns it right after creating the holder.
     */
    public TextView label;

    /**
     * Creates a ViewHolder with the specified view.
     *
     * @param itemView The view for the ViewHolder.
     */
    public StringViewHolder(View itemView) {
        super(itemView);
    }
}
