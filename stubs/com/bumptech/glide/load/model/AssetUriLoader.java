// Stand-in for Glide's asset-URI model loader: keeps the asset manager and fetcher factory it is given.
package com.bumptech.glide.load.model;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;

public class AssetUriLoader implements ModelLoader {
    public final AssetManager assetManager;
    public final AssetFetcherFactory factory;

    public AssetUriLoader(AssetManager assetManager, int kind, AssetFetcherFactory factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }

    // Stand-in for Glide's asset fetcher factory interface: buildFetcher() builds a fetcher for an asset path.
    public interface AssetFetcherFactory {
        DataFetcher buildFetcher(AssetManager assetManager, String path);
    }
}
