// Stand-in for AndroidX's AbsSavedState: a view saved state that carries its parent's state.
package t0;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public class b_2 extends AbsSavedState {
    public b_2(Parcelable superState) {
        super(superState);
    }

    public b_2(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
