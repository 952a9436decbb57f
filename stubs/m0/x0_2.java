// Stand-in for ViewCompat: holds its shared per-view map.
package m0;

import java.util.WeakHashMap;

public final class x0_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
