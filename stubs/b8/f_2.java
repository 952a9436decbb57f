// Stand-in for Okio's Buffer: bytes held in a circular list of segments starting at l.
package b8;

import java.io.EOFException;
import java.nio.charset.Charset;

public final class f_2 {
    public q_2 l;

    // Appends bytes, filling the last segment before adding new ones.
    public f_2 write(byte[] bytes) {
        int offset = 0;
        while (offset < bytes.length) {
            q_2 tail = l;
            while (tail != null && tail.f != l) {
                tail = tail.f;
            }
            if (tail == null || tail.c == tail.a.length) {
                q_2 segment = new q_2();
                if (l == null) {
                    segment.f = segment;
                    l = segment;
                } else {
                    segment.f = l;
                    tail.f = segment;
                }
                tail = segment;
            }
            int count = Math.min(bytes.length - offset, tail.a.length - tail.c);
            System.arraycopy(bytes, offset, tail.a, tail.c, count);
            tail.c += count;
            offset += count;
        }
        return this;
    }

    public long size() {
        long size = 0;
        q_2 segment = l;
        if (segment != null) {
            do {
                size += segment.c - segment.b;
                segment = segment.f;
            } while (segment != l);
        }
        return size;
    }

    public byte o(long pos) {
        if (pos < 0 || pos >= size()) {
            throw new IndexOutOfBoundsException("pos=" + pos + " size=" + size());
        }
        q_2 segment = l;
        while (pos >= segment.c - segment.b) {
            pos -= segment.c - segment.b;
            segment = segment.f;
        }
        return segment.a[segment.b + (int) pos];
    }

    public String r(long byteCount, Charset charset) throws EOFException {
        if (byteCount < 0 || byteCount > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("byteCount: " + byteCount);
        }
        if (size() < byteCount) {
            throw new EOFException();
        }
        byte[] bytes = new byte[(int) byteCount];
        int offset = 0;
        while (offset < bytes.length) {
            int count = Math.min(bytes.length - offset, l.c - l.b);
            System.arraycopy(l.a, l.b, bytes, offset, count);
            offset += count;
            consume(count);
        }
        return new String(bytes, charset);
    }

    public void skip(long byteCount) throws EOFException {
        while (byteCount > 0) {
            if (l == null) {
                throw new EOFException();
            }
            int count = (int) Math.min(byteCount, l.c - l.b);
            consume(count);
            byteCount -= count;
        }
    }

    // Drops count bytes from the head segment, unlinking it once empty.
    private void consume(int count) {
        q_2 head = l;
        head.b += count;
        if (head.b == head.c) {
            if (head.f == head) {
                l = null;
            } else {
                q_2 tail = head.f;
                while (tail.f != head) {
                    tail = tail.f;
                }
                tail.f = head.f;
                l = head.f;
            }
            head.f = null;
        }
    }
}
