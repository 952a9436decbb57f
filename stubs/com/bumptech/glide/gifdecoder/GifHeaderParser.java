// Stand-in for a pooled Glide GIF parser item (GifHeaderParser): rawData and header hold its current input and are cleared before pooling.
package com.bumptech.glide.gifdecoder;

public class GifHeaderParser {
    public Object rawData;
    public Object header;
}
