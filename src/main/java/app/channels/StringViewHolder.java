package app.channels;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.j1_2;

public final class StringViewHolder extends j1_2 {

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
