package buffer;

import java.io.EOFException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import okio.Buffer;
import okio.Options;
import okio.Segment;

public abstract class BufferUtil {
    /**
     * Index 0 to 15 gives the lowercase hex digit byte, e.g. 11 gives 'b'.
     */
    public static final byte[] HEX_DIGITS;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        HEX_DIGITS = bytes;
    }

    /**
     * Walks the trie of options. Each node starts with a byte count, then a prefix result (-1
     * for none). A negative count is a run of that many literal bytes followed by one next entry.
     * A positive count lists that many candidate bytes followed by as many next entries. A next of
     * zero or more is a result; a negative next is minus the child node's offset.
     */
    public static final int select(Buffer bufferedSource, Options options, boolean z2) {
        Intrinsics.checkNotNullParameter(options, "options");
        Segment segment = bufferedSource.head;
        if (segment == null) {
            // For an empty source, -2 asks for more data when z2 is set; otherwise it means no
            // match.
            return z2 ? -2 : -1;
        }
        byte[] bArr = segment.data;
        int i10 = segment.pos;
        int i11 = segment.limit;
        int[] iArr = options.getTrie$okio();
        Segment segment2 = segment;
        int i12 = 0;
        int i13 = -1;
        outer:
        while (true) {
            int i14 = i12 + 1;
            int i15 = iArr[i12];
            int i16 = i14 + 1;
            int i17 = iArr[i14];
            if (i17 != -1) {
                i13 = i17;
            }
            // Checked after the prefix result is taken, so an option ending exactly at the end of
            // the data still counts.
            if (segment2 == null) {
                break;
            }
            int nextPos;
            int next;
            if (i15 < 0) {
                // a run of -i15 bytes that must all match in order
                int i19 = (i15 * -1) + i16;
                while (true) {
                    nextPos = i10 + 1;
                    int i21 = bArr[i10] & 255;
                    int i22 = i16 + 1;
                    if (i21 != iArr[i16]) {
                        return i13;
                    }
                    boolean z9 = i22 == i19;
                    if (nextPos == i11) {
                        Intrinsics.checkNotNull(segment2);
                        segment2 = segment2.next;
                        Intrinsics.checkNotNull(segment2);
                        nextPos = segment2.pos;
                        bArr = segment2.data;
                        i11 = segment2.limit;
                        // Wrapping back to the first segment means the data ran out. If this
                        // happens mid-run, the result is -2 or the last prefix.
                        if (segment2 == segment) {
                            if (!z9) {
                                break outer;
                            }
                            segment2 = null;
                        }
                    }
                    if (z9) {
                        next = iArr[i22];
                        break;
                    }
                    i10 = nextPos;
                    i16 = i22;
                }
            } else {
                // i15 candidate bytes, one of which must match the next byte
                nextPos = i10 + 1;
                int i26 = bArr[i10] & 255;
                int i27 = i16 + i15;
                while (true) {
                    if (i16 == i27) {
                        return i13;
                    }
                    if (i26 == iArr[i16]) {
                        next = iArr[i16 + i15];
                        if (nextPos == i11) {
                            segment2 = segment2.next;
                            Intrinsics.checkNotNull(segment2);
                            nextPos = segment2.pos;
                            bArr = segment2.data;
                            i11 = segment2.limit;
                            if (segment2 == segment) {
                                segment2 = null;
                            }
                        }
                        break;
                    }
                    i16++;
                }
            }
            if (next >= 0) {
                return next;
            }
            i12 = -next;
            i10 = nextPos;
        }
        if (z2) {
            return -2;
        }
        return i13;
    }

    /**
     * A 13 (carriage return) just before j10 is dropped along with the terminator. With j10 = 3
     * and 13 at offset 2, r gets 2 and skip gets 2; otherwise r gets 3 and skip gets 1.
     */
    public static final String readUtf8LineStrict(long j10, Buffer bufferedSource) throws EOFException {
        if (j10 > 0) {
            long j11 = j10 - 1;
            if (bufferedSource.getByte(j11) == 13) {
                String r10 = bufferedSource.readString(j11, Charsets.UTF_8);
                bufferedSource.skip(2L);
                return r10;
            }
        }
        String r11 = bufferedSource.readString(j10, Charsets.UTF_8);
        bufferedSource.skip(1L);
        return r11;
    }
}
