// Stand-in for a small helper of androidx.activity: string concatenation and the error for an unexpected listener.
package androidx.activity;

import java.util.Iterator;

public final class SharedHelpers {

    // The listener sets handed here must be empty: the first element found becomes the error.
    public static RuntimeException unexpectedListener(Iterator iterator) {
        return new IllegalStateException("Unexpected listener: " + iterator.next());
    }

    public static String concat(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
