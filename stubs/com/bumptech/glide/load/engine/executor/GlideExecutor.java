// Stand-in for Glide's executor type (no members are called).
package com.bumptech.glide.load.engine.executor;

public class GlideExecutor {
}
