/*
 * Tests BufferUtil.select and readUtf8LineStrict. select matches the start of an okio Buffer
 * against an Options list and returns the matched index, or -1 for no match; when its last
 * argument marks the buffer as possibly incomplete, it returns -2 while more bytes could still
 * complete a match. readUtf8LineStrict reads one line under a length limit.
 */
package buffer;

import static org.junit.Assert.assertEquals;

import okio.Buffer;
import okio.ByteString;
import okio.Options;

import org.junit.Test;

public class BufferUtilTest {
    // Options 0:"abc", 1:"ab", 2:"x": "ab" is a prefix of "abc".
    static final Options OPTIONS = Options.of(ByteString.encodeUtf8("abc"), ByteString.encodeUtf8("ab"), ByteString.encodeUtf8("x"));

    static Buffer buf(String s) {
        return new Buffer().write(s.getBytes());
    }

    @Test
    public void selectMatchesOptions() throws Exception {
        assertEquals(0, BufferUtil.select(buf("abcz"), OPTIONS, false));
        assertEquals(2, BufferUtil.select(buf("xy"), OPTIONS, false));
        Buffer across = buf("z".repeat(8191) + "abc");
        // okio segments hold 8192 bytes, so a ends the first segment and bc starts the next, and
        // the match must cross segments.
        across.skip(8191);
        assertEquals(0, BufferUtil.select(across, OPTIONS, false));
    }

    @Test
    public void selectPrefixNoMatchAndNeedMore() {
        assertEquals(1, BufferUtil.select(buf("abd"), OPTIONS, false));
        assertEquals(-1, BufferUtil.select(buf("qa"), OPTIONS, true));
        assertEquals(-1, BufferUtil.select(buf("ac"), OPTIONS, true));
        assertEquals(1, BufferUtil.select(buf("ab"), OPTIONS, false));
        // ab already matches option 1 but could still become abc, so an incomplete buffer gets -2.
        assertEquals(-2, BufferUtil.select(buf("ab"), OPTIONS, true));
        assertEquals(-1, BufferUtil.select(buf("a"), OPTIONS, false));
        assertEquals(-2, BufferUtil.select(buf("a"), OPTIONS, true));
        assertEquals(-1, BufferUtil.select(new Buffer(), OPTIONS, false));
        assertEquals(-2, BufferUtil.select(new Buffer(), OPTIONS, true));
    }

    @Test
    public void readUtf8LineStrictDropsCrAndTerminator() throws Exception {
        Buffer b = buf("ab\r\ncd\n\r\n\nx");
        // Each limit is at least the line's length without its terminator; CR before LF is dropped
        // with it, and a limit of 0 still reads an empty line.
        assertEquals("ab", BufferUtil.readUtf8LineStrict(3, b));
        assertEquals("cd", BufferUtil.readUtf8LineStrict(2, b));
        assertEquals("", BufferUtil.readUtf8LineStrict(1, b));
        assertEquals("", BufferUtil.readUtf8LineStrict(0, b));
        assertEquals(1, b.size());
    }
}
