/*
 * RecyclerView adapter that shows strings as white single-line rows. Each row is focusable,
 * highlighted while focused, and handles clicks through a DispatchClickListener that carries the
 * row's string with mode 1.
 */
package app.channels;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class StringListAdapter extends RecyclerView.Adapter {

    public ArrayList items;
    public LanguageDialogHolder dialogHolder;

    @Override
    public int getItemCount() {
        // items must be set before the adapter is used, since a null list throws here.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StringViewHolder sHolder = (StringViewHolder) holder;
        String s = (String) items.get(position);
        sHolder.label.setText(s);
        sHolder.itemView.setFocusable(true);
        // Listeners are set again on every bind because holders are recycled; the click listener
        // must capture the string now bound to this row.
        sHolder.itemView.setOnFocusChangeListener(new HighlightFocusListener());
        sHolder.itemView.setOnClickListener(new DispatchClickListener(this,s,1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating layout
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        StringViewHolder holder = new StringViewHolder(view);
        holder.label = (TextView) view.findViewById(android.R.id.text1);
        holder.label.setTextColor(Color.WHITE);
        return holder;
    }
}
