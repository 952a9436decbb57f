// Stand-in for Glide's model-loader factory interface: build() builds a loader.
package com.bumptech.glide.load.model;

public interface ModelLoaderFactory {
    ModelLoader build(MultiModelLoaderFactory factory);
}
