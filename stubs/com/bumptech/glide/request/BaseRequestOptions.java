// Stand-in for Glide's base request options: keeps each option set (diskCacheStrategy/j/e/scaleOnlyTransform keep nothing).
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseRequestOptions {
    public final Map<Object, Object> options = new LinkedHashMap<>();

    public BaseRequestOptions set(Object option, Object value) {
        this.options.put(option, value);
        return this;
    }

    /**
     * Ignores the strategy, whereas Glide's request options store it for the load.
     */
    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public BaseRequestOptions j() {
        return this;
    }

    public BaseRequestOptions e() {
        return this;
    }

    public BaseRequestOptions scaleOnlyTransform(DownsampleStrategy strategy, BitmapTransformation transformation, boolean required) {
        return this;
    }
}
