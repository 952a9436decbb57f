// Stand-in for Glide's byte-array resource: keeps the bytes; recycling does nothing.
package com.bumptech.glide.load.resource.bytes;

import com.bumptech.glide.load.engine.Resource;

public class BytesResource implements Resource {
    public final byte[] bytes;

    public BytesResource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return this.bytes;
    }

    @Override
    public void recycle() {
    }
}
