package buffer;

import static org.junit.Assert.assertEquals;

import b8.f_2;
import b8.n_2;

import org.junit.Test;

public class BufferUtilTest {
    // Options 0:"ab", 1:"abc", 2:"x" as a trie: root {a,x}, then a run "b", then node "ab" (prefix 0) {c}.
    static final n_2 OPTIONS = new n_2(new int[]{2, -1, 'a', 'x', -6, 2, -1, -1, 'b', -10, 1, 0, 'c', 1});

    static f_2 buf(String s) {
        return new f_2().write(s.getBytes());
    }

    @Test
    public void selectMatchesOptions() throws Exception {
        assertEquals(1, BufferUtil.select(buf("abcz"), OPTIONS, false));
        assertEquals(2, BufferUtil.select(buf("xy"), OPTIONS, false));
        f_2 across = buf("z".repeat(8191) + "abc");
        across.skip(8191);
        assertEquals(1, BufferUtil.select(across, OPTIONS, false));
    }

    @Test
    public void selectPrefixNoMatchAndNeedMore() {
        assertEquals(0, BufferUtil.select(buf("abd"), OPTIONS, false));
        assertEquals(-1, BufferUtil.select(buf("qa"), OPTIONS, true));
        assertEquals(-1, BufferUtil.select(buf("ac"), OPTIONS, true));
        assertEquals(0, BufferUtil.select(buf("ab"), OPTIONS, false));
        assertEquals(-2, BufferUtil.select(buf("ab"), OPTIONS, true));
        assertEquals(-1, BufferUtil.select(buf("a"), OPTIONS, false));
        assertEquals(-2, BufferUtil.select(buf("a"), OPTIONS, true));
        assertEquals(-1, BufferUtil.select(new f_2(), OPTIONS, false));
        assertEquals(-2, BufferUtil.select(new f_2(), OPTIONS, true));
    }

    @Test
    public void readUtf8LineStrictDropsCrAndTerminator() throws Exception {
        f_2 b = buf("ab\r\ncd\n\r\n\nx");
        assertEquals("ab", BufferUtil.readUtf8LineStrict(3, b));
        assertEquals("cd", BufferUtil.readUtf8LineStrict(2, b));
        assertEquals("", BufferUtil.readUtf8LineStrict(1, b));
        assertEquals("", BufferUtil.readUtf8LineStrict(0, b));
        assertEquals(1, b.size());
    }
}
