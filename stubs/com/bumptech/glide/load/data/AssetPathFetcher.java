// Stand-in for Glide's asset-path data fetcher, made from an asset manager, a path and a kind.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public class AssetPathFetcher implements DataFetcher {
    public AssetPathFetcher(AssetManager assetManager, String path, int kind) {
    }
}
