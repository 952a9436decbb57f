// Stand-in for Media3's DefaultTrackSelector: keeps nothing (the player holds the selection parameters).
package androidx.media3.exoplayer.trackselection;

import android.content.Context;

public class DefaultTrackSelector {
    public DefaultTrackSelector(Context context) {
    }
}
