// Stand-in for ContentInfoCompat's inner Compat interface (top-level here, as there is no ContentInfoCompat stand-in): the parts of a received content payload.
package androidx.core.view;

import android.content.ClipData;
import android.view.ContentInfo;

public interface Compat {
    ClipData getClip();

    int getSource();

    int getFlags();

    ContentInfo getWrapped();
}
