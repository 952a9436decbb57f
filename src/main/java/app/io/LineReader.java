package app.io;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Reads lines of bytes from a file stream. readLine and close share one lock, the stream.
 */
public final class LineReader implements Closeable {
    public final Charset charset;
    public byte[] buffer;
    public int limit;
    public final FileInputStream stream;
    public int pos;

    /**
     * The charset must be non-null and equal Encodings.SUPPORTED; anything else throws before the
     * stream or buffer is stored.
     */
    public LineReader(FileInputStream fileInputStream, Charset charset) {
        this.charset = charset;
        if (charset == null) {
            throw null;
        } else if (!charset.equals(Encodings.SUPPORTED)) {
            throw new IllegalArgumentException("Unsupported encoding");
        } else {
            this.stream = fileInputStream;
            this.buffer = new byte[8192];
        }
    }

    /**
     * A null buffer marks the reader closed, so a second close does nothing.
     */
    public final void close() throws IOException {
        synchronized (this.stream) {
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }
        }
    }

    /**
     * Returns the next line without its LF. End of stream throws EOFException rather than
     * returning null, and a last line with no trailing newline is never returned.
     */
    public final String readLine() throws IOException {
        synchronized (this.stream) {
            byte[] bArr = this.buffer;
            if (bArr == null) {
                throw new IOException("LineReader is closed");
            }
            if (this.pos >= this.limit) {
                int read = this.stream.read(bArr, 0, bArr.length);
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.limit = read;
            }
            // Fast path: the whole line is already in the buffer
            for (int i = this.pos; i != this.limit; i++) {
                if (this.buffer[i] == '\n') {
                    int start = this.pos;
                    int end = i;
                    // A CR directly before the LF is dropped: for "ab\r\n" at pos 0 the line is
                    // "ab" and pos becomes 4.
                    if (i != start && this.buffer[i - 1] == '\r') {
                        end = i - 1;
                    }
                    String str = new String(this.buffer, start, end - start, this.charset.name());
                    this.pos = i + 1;
                    return str;
                }
            }
            // The line runs past the buffered bytes, so they are collected here across refills.
            LineBuffer lineBuffer = new LineBuffer(this, (this.limit - this.pos) + 80);
            while (true) {
                int i = this.pos;
                lineBuffer.write(this.buffer, i, this.limit - i);
                // Marks the buffer empty while reading. If read throws, the next call sees pos >=
                // limit and refills instead of copying the same bytes again.
                this.limit = -1;
                InputStream inputStream2 = this.stream;
                byte[] bArr3 = this.buffer;
                int read2 = inputStream2.read(bArr3, 0, bArr3.length);
                if (read2 == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.limit = read2;
                for (i = 0; i != this.limit; i++) {
                    if (this.buffer[i] == '\n') {
                        int i2 = this.pos;
                        if (i != i2) {
                            lineBuffer.write(this.buffer, i2, i - i2);
                        }
                        this.pos = i + 1;
                        return lineBuffer.toString();
                    }
                }
            }
        }
    }
}
