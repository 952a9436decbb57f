// Stand-in for Media3's ExoMediaDrm (a platform DRM engine) and its Provider; marker roles here.
package androidx.media3.exoplayer.drm;

public interface ExoMediaDrm {
    interface Provider {
    }
}
