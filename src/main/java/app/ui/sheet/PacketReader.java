/*
 * Multi-purpose holder whose data and value change meaning with the constructor. The roles are a
 * compress format with quality for bitmap transcoding, a bottom sheet with a target state for an
 * accessibility action, a ten-slot int table with a presence bitmask, a list cursor, and an 8-byte
 * scratch buffer for reading variable-length integers. Each method casts data to its own role's
 * type.
 */
package app.ui.sheet;

import android.graphics.Bitmap;
import android.view.View;

import androidx.media3.common.util.ParsableByteArray;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import androidx.media3.extractor.ExtractorInput;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class PacketReader implements AccessibilityViewCommand, ResourceTranscoder {

    public final Object data;
    public int value;

    public PacketReader(int i) {
        switch (i) {
            case 4:
                data = Bitmap.CompressFormat.JPEG;
                value = 100;
                return;
            case 6:
                data = new int[10];
                return;
            default:
                data = new ParsableByteArray(8);
                return;
        }
    }

    public PacketReader(int i, Object obj) {
        data = obj;
        value = i;
    }

    @Override
    public boolean perform(View view) {
        ((BottomSheetBehavior)data).setState(value);
        return true;
    }

    public int getLastFrame() {
        // Bit 7 of the mask marks slot 7 as set; otherwise the fixed value 0xFFFF is returned.
        if ((value & 0x80) != 0) {
            return ((int[]) data)[7];
        }
        return 0xFFFF;
    }

    public boolean hasNext() {
        return value < ((ArrayList) data).size();
    }

    public PacketReader(ArrayList arrayList) {
        data = arrayList;
    }

    public void copyFrom(PacketReader other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Only slots whose bit is set in other are copied, and setValue marks them in this mask
        // too; slots not set in other keep their current value here.
        for (int i = 0; i < 0xA; i++) {
            boolean contains = (other.value & (1 << i)) != 0;
            if (contains) {

                setValue(i, ((int[]) other.data)[i]);
            }
        }
    }

    public void setValue(int index, int newValue) {

        // Negative or too-large indexes are ignored silently, and the mask and slots stay
        // unchanged.
        if (index >= 0) {
            int[] values = (int[]) data;
            if (index < values.length) {
                value |= (1 << index);
                values[index] = newValue;
            }
        }
    }

    public long readVarInt(ExtractorInput source) {
        ParsableByteArray byteArray = (ParsableByteArray) this.data;

        int i = 0;
        source.peekFully(byteArray.getData(), 0, 1);
        int firstByte = byteArray.getData()[0] & 0xff;

        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int length = 0;
        // The zero bits before the first set bit give the number of extra bytes. First byte 0x81
        // gives length 0 and result 1, while 0x40 then 0x05 gives length 1 and result 5. The
        // zero-byte return above is needed, since with no set bit this loop would never end.
        while ((mask & firstByte) == 0) {
            mask >>= 1;
            ++length;
        }
        long result = firstByte & (~mask);
        source.peekFully(byteArray.getData(), 1, length);
        while (i < length) {
            byte[] bytes = byteArray.getData();
            i++;
            result = (bytes[i] & 0xff) + (result << 8);
        }
        // The bytes are only peeked, so value totals the encoded lengths: 1 plus the extra bytes.
        value = length + 1 + value;
        return result;
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        ByteArrayOutputStream byteArrayOutputStream;
        byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) data, value, byteArrayOutputStream);
        // The bitmap is recycled once its compressed bytes are in the stream.
        resource.recycle();
        return new BytesResource(byteArrayOutputStream.toByteArray());
    }

    public PacketReader(int i, j0.ButtonEntry[] buttons) {
        this.value = i;
        this.data = buttons;
    }

}
