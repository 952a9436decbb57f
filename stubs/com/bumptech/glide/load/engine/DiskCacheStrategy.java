// Stand-in for Glide's disk cache strategy: b is the strategy constant passed to diskCacheStrategy().
package com.bumptech.glide.load.engine;

public class DiskCacheStrategy {
    public static final DiskCacheStrategy b = new DiskCacheStrategy();
}
