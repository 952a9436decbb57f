// Stand-in for Glide's model cache, made with its maximum size.
package com.bumptech.glide.load.model;

public class ModelCache {
    public ModelCache(long maxSize) {
    }
}
