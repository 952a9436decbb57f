// Stand-in for Media3's ID3 decoder: reads the ID3v2 header and frame headers and keeps the frames the predicate accepts.
package androidx.media3.extractor.metadata.id3;

import androidx.media3.common.Metadata;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Id3Decoder {
    private final FramePredicate framePredicate;

    // A null predicate keeps every frame.
    public Id3Decoder(FramePredicate framePredicate) {
        this.framePredicate = framePredicate;
    }

    // Decodes the tag in data[0, length); returns null when it is not an ID3v2 tag.
    public Metadata decode(int length, byte[] data) {
        if (length < 10 || data[0] != 'I' || data[1] != 'D' || data[2] != '3') {
            return null;
        }
        int majorVersion = data[3] & 0xff;
        if (majorVersion < 2 || majorVersion > 4) {
            return null;
        }
        int flags = data[5] & 0xff;
        int end = Math.min(length, 10 + synchSafe(data, 6));
        int pos = 10;
        // v2.3/v2.4 extended header: v2.4 counts its own 4 size bytes, v2.3 does not.
        if (majorVersion >= 3 && (flags & 0x40) != 0 && pos + 4 <= end) {
            pos += majorVersion == 4 ? synchSafe(data, pos) : 4 + bigEndian(data, pos, 4);
        }
        int idLength = majorVersion == 2 ? 3 : 4;
        int headerLength = majorVersion == 2 ? 6 : 10;
        List<Metadata.Entry> frames = new ArrayList<>();
        while (pos + headerLength <= end && data[pos] != 0) {
            String id = new String(data, pos, idLength, StandardCharsets.ISO_8859_1);
            int size = majorVersion == 4 ? synchSafe(data, pos + 4) : bigEndian(data, pos + idLength, idLength == 3 ? 3 : 4);
            int bodyStart = pos + headerLength;
            if (size < 0 || bodyStart + size > end) {
                break;
            }
            if (framePredicate == null || framePredicate.evaluate(id)) {
                frames.add(new Frame(id));
            }
            pos = bodyStart + size;
        }
        return new Metadata(frames.toArray(new Metadata.Entry[0]));
    }

    private static int synchSafe(byte[] data, int pos) {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 7) | (data[pos + i] & 0x7f);
        }
        return value;
    }

    private static int bigEndian(byte[] data, int pos, int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            value = (value << 8) | (data[pos + i] & 0xff);
        }
        return value;
    }

    // Stand-in for Media3's ID3 frame predicate: decides which frame ids the ID3 decoder keeps.
    @FunctionalInterface
    public interface FramePredicate {
        boolean evaluate(String frameId);
    }

    // One ID3 frame: its id.
    public static final class Frame implements Metadata.Entry {
        public final String id;

        public Frame(String id) {
            this.id = id;
        }
    }
}
