// Stand-in for InputContentInfoCompat's API 25 form (InputContentInfoCompatApi25Impl): made from a content URI, its description and an optional link URI.
package androidx.core.view.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;

public final class InputContentInfoCompatApi25Impl {
    public InputContentInfoCompatApi25Impl(Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
