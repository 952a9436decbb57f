package app.io;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The one charset LineReader accepts.
 */
public abstract class Encodings {
    public static final Charset SUPPORTED = StandardCharsets.US_ASCII;
}
