// Stand-in for InputContentInfoCompat's API 25 form: made from a content URI, its description and an optional link URI.
package p0;

import android.content.ClipDescription;
import android.net.Uri;

public final class f_2 {
    public f_2(Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
