// Stand-in for Leanback's saved child view states: c maps a position's key to its saved hierarchy state.
package androidx.leanback.widget;

import androidx.collection.LruCache;

public class ViewsStateBundle {
    public LruCache c;
}
