// Stand-in for Glide's multi-model loader factory (no members are called).
package com.bumptech.glide.load.model;

public class MultiModelLoaderFactory {
}
