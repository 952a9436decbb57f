/*
 * Shows the platforms with their names and logos, and a tap on a row opens that platform's channel
 * list through the default branch of DispatchClickListener. The fields are public and assigned
 * after construction. A null platforms list shows no rows, contextHolder must be set for taps to
 * do anything, and activity is needed for inflating rows and for Glide.
 */
package app.channels;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.veltefen.app.MainActivity;
import com.veltefen.app.R;

import java.util.ArrayList;

public final class PlatformAdapter extends RecyclerView.Adapter {
    /**
     * DispatchClickListener reads this holder's owner as the MainActivity that starts
     * ChannelListActivity.
     */
    public ActivityItemClickListener contextHolder;
    public MainActivity activity;
    public ArrayList platforms;

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        ArrayList platformList = platforms;
        if (platformList != null) {
            return platformList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlatformViewHolder platformViewHolder = (PlatformViewHolder) holder;
        Platform platform = (Platform) platforms.get(position);
        platformViewHolder.nameView.setText(platform.getName());

        RequestManager requestManager = Glide.with(activity);
        String url = platform.getLogoUrl();
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) new RequestBuilder(
                requestManager.glide, requestManager, Drawable.class, requestManager.context).load(url)
                .set(HttpGlideUrlLoader.TIMEOUT, 10000))
                .diskCacheStrategy(DiskCacheStrategy.b))
                .j())
                .e())
                .set(GifOptions.DISABLE_ANIMATION, true))
                .scaleOnlyTransform(DownsampleStrategy.b, new BitmapTransformation(), true))
                .into(platformViewHolder.logoView);

        // Kind 2 has no case of its own in DispatchClickListener, so it reaches the default
        // platform-opening branch.
        platformViewHolder.itemView.setOnClickListener(new DispatchClickListener(this, platform, 2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_platform, parent, false);
        PlatformViewHolder platformViewHolder = new PlatformViewHolder(inflate);
        // The views are looked up once per holder here, because the holder constructor leaves them
        // null.
        platformViewHolder.logoView = (ImageView) inflate.findViewById(R.id.platformLogo);
        platformViewHolder.nameView = (TextView) inflate.findViewById(R.id.platformName);
        return platformViewHolder;
    }
}
