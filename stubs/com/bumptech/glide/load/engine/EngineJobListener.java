// Stand-in for Glide's engine job listener (no members are called).
package com.bumptech.glide.load.engine;

public interface EngineJobListener {
}
