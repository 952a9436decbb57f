// Stand-in for Glide's Resource interface: get() gives the held value, recycle() recycles it.
package com.bumptech.glide.load.engine;

public interface Resource {
    Object get();

    void recycle();
}
