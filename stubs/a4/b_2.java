// Stand-in for the multi-role a4.b_2 (pool / content-info holder): made from URIs, a description and a kind.
package a4;

import android.content.ClipDescription;
import android.net.Uri;

public class b_2 {
    public b_2(Uri uri, ClipDescription clipDescription, Uri linkUri, int kind) {
    }
}
