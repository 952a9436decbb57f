/*
 * Binds channel rows to a RecyclerView using two lists: allItems holds the full set, and
 * visibleItems holds what survives the group, language and search filters. Other classes set the
 * filter fields directly and then call applyFilters, which rebuilds visibleItems from allItems
 * using three ChannelFilterPredicate instances. Each bound row loads its logo through Glide and
 * gets a tap listener (ActionClickListener kind 0) and a long-press favorite toggle, and both look
 * up their item through visibleItems by adapter position.
 */
package app.channels;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.veltefen.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class ChannelAdapter extends RecyclerView.Adapter {
    public final androidx.appcompat.app.AppCompatActivity activity;
    /**
     * The master list; filtering never changes it, and only setChannels replaces its contents.
     */
    public final ArrayList allItems;
    public final ItemClickListener itemClickListener;
    public final ItemRemoveListener removeListener;
    /**
     * The value "All", compared ignoring case, turns the filter off; languageFilter follows the
     * same rule.
     */
    public String groupFilter = "All";
    public String languageFilter = "All";
    /**
     * An empty query turns the search filter off.
     */
    public String searchQuery = "";
    /**
     * Favorites are stored here by FavoriteLongClickListener, under the "PlayerSettings"
     * preferences file.
     */
    public final SharedPreferences prefs;
    /**
     * Backs the adapter positions and is changed in place, so holders and listeners that hold this
     * reference see every update.
     */
    public final ArrayList visibleItems;

    public ChannelAdapter(androidx.appcompat.app.AppCompatActivity activity, ArrayList channels, ItemClickListener itemClickListener, ItemRemoveListener removeListener) {
        this.activity = activity;
        // The two lists start as separate copies, so emptying or refilling one never touches the
        // other or the caller's list.
        this.visibleItems = new ArrayList(channels);
        this.allItems = new ArrayList(channels);
        this.itemClickListener = itemClickListener;
        this.removeListener = removeListener;
        this.prefs = activity.getSharedPreferences("PlayerSettings", Context.MODE_PRIVATE);
    }

    public final void applyFilters() {
        // The predicates combine with AND, so an item is shown only if it passes all three; for
        // example, with group "News", language "All" and query "bb", a News channel named "BBC"
        // stays visible.
        List list = (List) this.allItems.stream()
                .filter(new ChannelFilterPredicate(this, 0))
                .filter(new ChannelFilterPredicate(this, 1))
                .filter(new ChannelFilterPredicate(this, 2))
                .collect(Collectors.toList());
        this.visibleItems.clear();
        this.visibleItems.addAll(list);
        // The whole list may have changed, so every row is rebound.
        notifyDataSetChanged();
    }

    /**
     * The visible list is reset to the full input without applying the current filter fields, so
     * applyFilters must be called afterwards for those filters to take effect again.
     */
    public final void setChannels(List items) {
        this.allItems.clear();
        this.allItems.addAll(items);
        this.visibleItems.clear();
        this.visibleItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.visibleItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChannelViewHolder viewHolder = (ChannelViewHolder) holder;
        ChannelItem channel = (ChannelItem) this.visibleItems.get(position);
        viewHolder.nameView.setText(channel.name);

        RequestManager requestManager = Glide.with(viewHolder.adapter.activity);
        String logoUrl = channel.logoUrl;
        BaseRequestOptions builder = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(logoUrl);
        // Glide's HTTP timeout option is given in milliseconds, so logo fetches wait at most 10
        // seconds.
        BaseRequestOptions requestOptions = ((RequestBuilder) builder.set(HttpGlideUrlLoader.TIMEOUT, 10000)).j();

        BaseRequestOptions elements = (RequestBuilder) requestOptions.e();

        ((RequestBuilder) elements.set(GifOptions.DISABLE_ANIMATION, true)).into(viewHolder.logoView);

        // New listeners are attached on every bind; they hold the holder rather than a position,
        // so the item is resolved when the click happens.
        viewHolder.itemView.setOnClickListener(new ActionClickListener(0, viewHolder));
        viewHolder.itemView.setOnLongClickListener(new FavoriteLongClickListener(viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.channel_item, parent, false);
        return new ChannelViewHolder(this, inflate);
    }
}
