// Stand-in for Glide's Util: HEX_CHAR_ARRAY is its hex character table.
package com.bumptech.glide.util;

public class Util {
    public static final char[] HEX_CHAR_ARRAY = "0123456789abcdef".toCharArray();
}
