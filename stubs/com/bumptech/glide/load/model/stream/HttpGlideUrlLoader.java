// Stand-in for Glide's HTTP URL model loader: TIMEOUT is its timeout option key; keeps the model cache it is given.
package com.bumptech.glide.load.model.stream;

import com.bumptech.glide.load.model.ModelLoader;

public class HttpGlideUrlLoader implements ModelLoader {
    public static final String TIMEOUT = "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.TIMEOUT";
    public final Object modelCache;

    public HttpGlideUrlLoader(Object modelCache) {
        this.modelCache = modelCache;
    }
}
