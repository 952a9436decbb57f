// Stand-in for InputContentInfoCompat's API 25 form: holds a content URI, its description and an optional link URI.
package p0;

import android.content.ClipDescription;
import android.net.Uri;

public final class f_2 {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public f_2(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
