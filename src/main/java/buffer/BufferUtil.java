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
    public static final int select(Buffer bufferedSource, Options options, boolean selectTruncated) {
        Intrinsics.checkNotNullParameter(options, "options");
        Segment segment = bufferedSource.head;
        if (segment == null) {
            // For an empty source, -2 asks for more data when selectTruncated is set; otherwise it means no
            // match.
            return selectTruncated ? -2 : -1;
        }
        byte[] data = segment.data;
        int pos = segment.pos;
        int limit = segment.limit;
        int[] trie = options.getTrie$okio();
        Segment current = segment;
        int triePos = 0;
        int prefixIndex = -1;
        outer:
        while (true) {
            int possiblePrefixPos = triePos + 1;
            int scanOrSelect = trie[triePos];
            int trieIndex = possiblePrefixPos + 1;
            int possiblePrefixIndex = trie[possiblePrefixPos];
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            // Checked after the prefix result is taken, so an option ending exactly at the end of
            // the data still counts.
            if (current == null) {
                break;
            }
            int nextPos;
            int next;
            if (scanOrSelect < 0) {
                // a run of -scanOrSelect bytes that must all match in order
                int trieLimit = (scanOrSelect * -1) + trieIndex;
                while (true) {
                    nextPos = pos + 1;
                    int b = data[pos] & 255;
                    int nextTrieIndex = trieIndex + 1;
                    if (b != trie[trieIndex]) {
                        return prefixIndex;
                    }
                    boolean scanComplete = nextTrieIndex == trieLimit;
                    if (nextPos == limit) {
                        Intrinsics.checkNotNull(current);
                        current = current.next;
                        Intrinsics.checkNotNull(current);
                        nextPos = current.pos;
                        data = current.data;
                        limit = current.limit;
                        // Wrapping back to the first segment means the data ran out. If this
                        // happens mid-run, the result is -2 or the last prefix.
                        if (current == segment) {
                            if (!scanComplete) {
                                break outer;
                            }
                            current = null;
                        }
                    }
                    if (scanComplete) {
                        next = trie[nextTrieIndex];
                        break;
                    }
                    pos = nextPos;
                    trieIndex = nextTrieIndex;
                }
            } else {
                // scanOrSelect candidate bytes, one of which must match the next byte
                nextPos = pos + 1;
                int b = data[pos] & 255;
                int selectLimit = trieIndex + scanOrSelect;
                while (true) {
                    if (trieIndex == selectLimit) {
                        return prefixIndex;
                    }
                    if (b == trie[trieIndex]) {
                        next = trie[trieIndex + scanOrSelect];
                        if (nextPos == limit) {
                            current = current.next;
                            Intrinsics.checkNotNull(current);
                            nextPos = current.pos;
                            data = current.data;
                            limit = current.limit;
                            if (current == segment) {
                                current = null;
                            }
                        }
                        break;
                    }
                    trieIndex++;
                }
            }
            if (next >= 0) {
                return next;
            }
            triePos = -next;
            pos = nextPos;
        }
        if (selectTruncated) {
            return -2;
        }
        return prefixIndex;
    }

    /**
     * A 13 (carriage return) just before newline is dropped along with the terminator. With newline = 3
     * and 13 at offset 2, r gets 2 and skip gets 2; otherwise r gets 3 and skip gets 1.
     */
    public static final String readUtf8LineStrict(long newline, Buffer bufferedSource) throws EOFException {
        if (newline > 0) {
            long beforeNewline = newline - 1;
            if (bufferedSource.getByte(beforeNewline) == 13) {
                String line = bufferedSource.readString(beforeNewline, Charsets.UTF_8);
                bufferedSource.skip(2L);
                return line;
            }
        }
        String line = bufferedSource.readString(newline, Charsets.UTF_8);
        bufferedSource.skip(1L);
        return line;
    }
}
