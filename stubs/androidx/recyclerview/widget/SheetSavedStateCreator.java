// Stand-in for a shared Parcelable.Creator; kind 1 makes a sheet's SheetSavedState from a Parcel.
package androidx.recyclerview.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.sheet.SheetSavedState;

public final class SheetSavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SheetSavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        if (kind == 1) {
            return new SheetSavedState(source, loader);
        }
        throw new IllegalStateException("kind " + kind);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 1) {
            return new SheetSavedState[size];
        }
        throw new IllegalStateException("kind " + kind);
    }
}
