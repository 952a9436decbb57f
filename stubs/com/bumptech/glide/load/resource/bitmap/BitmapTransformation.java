// Stand-in for a Glide bitmap transformation passed to scaleOnlyTransform() (no members are called).
package com.bumptech.glide.load.resource.bitmap;

public class BitmapTransformation {
}
