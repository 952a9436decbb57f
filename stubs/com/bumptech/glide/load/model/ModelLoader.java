// Stand-in for Glide's ModelLoader interface (no members are called).
package com.bumptech.glide.load.model;

public interface ModelLoader {
}
