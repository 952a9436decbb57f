// Stand-in for Glide's pool factory interface (FactoryPools.Factory): create() creates a new pooled object.
package com.bumptech.glide.util.pool;

public interface Factory {
    Object create();
}
