// Stand-in for Media3's FrameworkMediaDrm (the platform MediaDrm engine): offers its default provider.
package androidx.media3.exoplayer.drm;

public final class FrameworkMediaDrm implements ExoMediaDrm {
    public static final ExoMediaDrm.Provider DEFAULT_PROVIDER = new ExoMediaDrm.Provider() {
    };
}
