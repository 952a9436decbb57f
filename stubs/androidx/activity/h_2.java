// Stand-in for a small helper of androidx.activity: string concatenation and the error for an unexpected listener.
package androidx.activity;

import java.util.Iterator;

public final class h_2 {

    // The listener sets handed here must be empty: the first element found becomes the error.
    public static RuntimeException h(Iterator iterator) {
        return new IllegalStateException("Unexpected listener: " + iterator.next());
    }

    public static String o(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
