// Stand-in for Glide's asset fetcher factory interface: p() builds a fetcher for an asset path.
package k3;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.e_2;

public interface a_2 {
    e_2 p(AssetManager assetManager, String path);
}
