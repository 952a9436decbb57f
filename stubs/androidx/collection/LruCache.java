// Stand-in for the saved child states map (androidx.collection's LruCache in Leanback's saved child view states: key -> a view hierarchy's SparseArray of states).
package androidx.collection;

import android.os.Parcelable;
import android.util.SparseArray;

import java.util.HashMap;

public final class LruCache extends HashMap<String, SparseArray<Parcelable>> {
    public SparseArray<Parcelable> m(String key) {
        return get(key);
    }
}
