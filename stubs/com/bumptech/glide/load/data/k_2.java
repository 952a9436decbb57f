// Stand-in for Glide's asset-path data fetcher, made from an asset manager, a path and a kind.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public class k_2 implements e_2 {
    public k_2(AssetManager assetManager, String path, int kind) {
    }
}
