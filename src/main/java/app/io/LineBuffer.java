package app.io;

import java.io.ByteArrayOutputStream;

/**
 * A line that runs past LineReader's buffer, grown across refills. A CR right before the LF is
 * dropped.
 */
public final class LineBuffer extends ByteArrayOutputStream {
    public final LineReader reader;

    public LineBuffer(LineReader reader, int size) {
        super(size);
        this.reader = reader;
    }

    @Override
    public String toString() {
        int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
        return new String(buf, 0, length, reader.charset);
    }
}
