// Stand-in for Media3's DefaultTrackSelector: only keeps its context (the player holds the selection parameters).
package androidx.media3.exoplayer.trackselection;

import android.content.Context;

public class DefaultTrackSelector {
    public final Context context;

    public DefaultTrackSelector(Context context) {
        this.context = context;
    }
}
