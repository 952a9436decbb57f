// Stand-in for the saved child states map (key -> a view hierarchy's SparseArray of states).
package androidx.recyclerview.widget;

import android.os.Parcelable;
import android.util.SparseArray;

import java.util.HashMap;

public final class r1_2 extends HashMap<String, SparseArray<Parcelable>> {
    public SparseArray<Parcelable> m(String key) {
        return get(key);
    }
}
