// Stand-in for Glide's asset-URI model loader: keeps the asset manager and fetcher factory it is given.
package k3;

import android.content.res.AssetManager;

public class b_2 implements r_2 {
    public final AssetManager assetManager;
    public final a_2 factory;

    public b_2(AssetManager assetManager, int kind, a_2 factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }
}
