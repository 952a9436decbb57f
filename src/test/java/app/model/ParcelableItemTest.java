/*
 * Writes a ParcelableItem into a Parcel, rewinds to position 0 so that reading starts at the data,
 * and rebuilds it through CREATOR, checking that title and url come back unchanged.
 */
package app.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelableItemTest {
    @Test
    public void parcelRoundTripThroughCreator() {
        Parcel p = Parcel.obtain();
        new ParcelableItem("News", "http://h/n.m3u8").writeToParcel(p, 0);
        p.setDataPosition(0);
        ParcelableItem back = ParcelableItem.CREATOR.createFromParcel(p);
        assertEquals("News", back.title);
        assertEquals("http://h/n.m3u8", back.url);
    }
}
