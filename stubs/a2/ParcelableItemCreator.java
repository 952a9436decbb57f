// Stand-in for a Parcelable.Creator keyed by kind (21, the only kind used, is ParcelableItem).
package a2;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.ParcelableItem;

public final class ParcelableItemCreator implements Parcelable.Creator {

    public ParcelableItemCreator(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new ParcelableItem(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableItem[size];
    }
}
