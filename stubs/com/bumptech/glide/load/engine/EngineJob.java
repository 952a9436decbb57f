// Stand-in for Glide's engine job built by the pool factory from executors, listeners and a pool.
package com.bumptech.glide.load.engine;

import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.util.pool.PoolOrInputContentInfo;

public class EngineJob {
    public EngineJob(GlideExecutor a, GlideExecutor b, GlideExecutor c, GlideExecutor d, EngineJobListener e, EngineJobListener f, PoolOrInputContentInfo g) {
    }
}
