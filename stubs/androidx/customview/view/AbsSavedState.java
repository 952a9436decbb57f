// Stand-in for AndroidX's AbsSavedState: a view saved state that carries its parent's state.
package androidx.customview.view;

import android.os.Parcel;
import android.os.Parcelable;

public class AbsSavedState extends android.view.AbsSavedState {
    public AbsSavedState(Parcelable superState) {
        super(superState);
    }

    public AbsSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
