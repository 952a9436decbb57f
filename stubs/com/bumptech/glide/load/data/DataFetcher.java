// Stand-in for Glide's DataFetcher interface (no members are called).
package com.bumptech.glide.load.data;

public interface DataFetcher {
}
