/*
 * Reads a temp file through LineReader in US-ASCII. Only LF ends a line, with a CR just before it
 * dropped, so a bare CR stays inside. Lines may span refills, and an unterminated tail throws
 * EOFException instead of being returned. close may repeat, later reads fail, and UTF-8 is
 * refused.
 */
package app.io;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class LineReaderTest {
    @Test
    public void readsLinesAcrossRefillsUntilEof() throws Exception {
        // x's CR is the last byte of the first 8192-byte read; y's CR falls inside a refill.
        String x = "x".repeat(8183), y = "y".repeat(9000);
        File f = File.createTempFile("lines", null);
        f.deleteOnExit();
        Files.write(f.toPath(), ("ab\r\nc\rd\n" + x + "\r\n" + y + "\r\n\r\ntail").getBytes());
        LineReader r = new LineReader(new FileInputStream(f), StandardCharsets.US_ASCII);
        for (String line : new String[]{"ab", "c\rd", x, y, ""}) {
            assertEquals(line, r.readLine());
        }
        assertThrows(EOFException.class, r::readLine);
        r.close();
        r.close();
        assertThrows(IOException.class, r::readLine);
        assertThrows(IllegalArgumentException.class, () -> new LineReader(new FileInputStream(f), StandardCharsets.UTF_8));
    }
}
