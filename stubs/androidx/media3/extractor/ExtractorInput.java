// Stand-in for Media3's extractor input (peeking reader over media bytes), backed by a byte array.
// Callers declare no IOException, so reads past the end throw EOFException unchecked-style.
package androidx.media3.extractor;

import java.io.EOFException;

public class ExtractorInput {
    public final byte[] data;
    public int position;
    public int peekPosition;

    public ExtractorInput(byte[] data) {
        this.data = data;
    }

    // Peeks length bytes into target at offset and advances the peek position.
    public void peekFully(byte[] target, int offset, int length) {
        checkAvailable(length);
        System.arraycopy(data, peekPosition, target, offset, length);
        peekPosition += length;
    }

    // Advances the peek position by length bytes.
    public void advancePeekPosition(int length) {
        checkAvailable(length);
        peekPosition += length;
    }

    // Moves the peek position back to the read position.
    public void resetPeekPosition() {
        peekPosition = position;
    }

    private void checkAvailable(int length) {
        if (peekPosition + length > data.length) {
            ExtractorInput.<RuntimeException>throwUnchecked(new EOFException());
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
