// Stand-in for a seven-value holder (Glide's Engine.EngineJobFactory, top-level here, as there is no Engine stand-in): TypedWrapper.create builds the engine job from its executors, listeners and job pool.
package com.bumptech.glide.load.engine;

public class EngineJobFactory {

    public Object diskCacheExecutor;
    public Object sourceExecutor;
    public Object sourceUnlimitedExecutor;
    public Object animationExecutor;
    public Object engineJobListener;
    public Object resourceListener;
    public Object pool;
}
