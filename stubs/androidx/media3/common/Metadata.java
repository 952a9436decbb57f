// Stand-in for Media3's Metadata: an ordered list of metadata entries (e.g. decoded ID3 frames).
package androidx.media3.common;

public final class Metadata {
    private final Entry[] entries;

    public Metadata(Entry... entries) {
        this.entries = entries.clone();
    }

    public int length() {
        return entries.length;
    }

    public Entry get(int index) {
        return entries[index];
    }

    public interface Entry {
    }
}
