// Stand-in for the multi-role a4.b_2 (pool / content-info holder): keeps the URIs, description and kind it is given.
package a4;

import android.content.ClipDescription;
import android.net.Uri;

public class b_2 {
    public final Uri uri;
    public final ClipDescription clipDescription;
    public final Uri linkUri;
    public final int kind;

    public b_2(Uri uri, ClipDescription clipDescription, Uri linkUri, int kind) {
        this.uri = uri;
        this.clipDescription = clipDescription;
        this.linkUri = linkUri;
        this.kind = kind;
    }
}
