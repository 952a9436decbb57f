/*
 * A Parcelable title and URL pair whose fields and parcel reading and writing come from
 * TitleUrlParcelable.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import w1.TitleUrlParcelable;

public final class ParcelableItem extends TitleUrlParcelable {

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ParcelableItem> CREATOR = new a2.ParcelableItemCreator(21);

    public ParcelableItem(Parcel parcel) {
        super(parcel);
    }

    public ParcelableItem(String title, String url) {
        super(title, url);
    }
}
