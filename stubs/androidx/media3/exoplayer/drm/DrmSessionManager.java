// Stand-in for Media3's DrmSessionManager (hands out DRM sessions to renderers); a marker role here.
package androidx.media3.exoplayer.drm;

public interface DrmSessionManager {
}
