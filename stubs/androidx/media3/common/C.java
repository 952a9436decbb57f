// Stand-in for Media3's C (player constants): the track types and the ClearKey scheme UUID.
package androidx.media3.common;

import java.util.UUID;

public final class C {
    public static final int TRACK_TYPE_AUDIO = 1;
    public static final int TRACK_TYPE_VIDEO = 2;
    public static final UUID CLEARKEY_UUID = UUID.fromString("e2719d58-a985-b3c9-781a-b030af78d30e");
}
