// Stand-in for a Parcelable base with a title and a URL (ParcelableItem extends it).
package w1;

import android.os.Parcel;
import android.os.Parcelable;

public class TitleUrlParcelable implements Parcelable {

    public final String title;
    public final String url;

    public TitleUrlParcelable(Parcel parcel) {
        this.title = parcel.readString();
        this.url = parcel.readString();
    }

    public TitleUrlParcelable(String title, String url) {
        this.title = title;
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.url);
    }
}
