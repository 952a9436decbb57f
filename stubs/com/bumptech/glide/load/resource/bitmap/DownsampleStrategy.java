// Stand-in for Glide's downsample strategy: b is the strategy constant passed to scaleOnlyTransform().
package com.bumptech.glide.load.resource.bitmap;

public class DownsampleStrategy {
    public static final DownsampleStrategy b = new DownsampleStrategy();
}
