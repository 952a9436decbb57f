// Stand-in for Glide's Options passed to transcoders (no members are called).
package com.bumptech.glide.load;

public class Options {
}
