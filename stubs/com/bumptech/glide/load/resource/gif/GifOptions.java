// Stand-in for Glide's GIF decoder options: DISABLE_ANIMATION is a boolean option key.
package com.bumptech.glide.load.resource.gif;

public class GifOptions {
    public static final String DISABLE_ANIMATION = "com.bumptech.glide.load.resource.gif.GifOptions.DISABLE_ANIMATION";
}
