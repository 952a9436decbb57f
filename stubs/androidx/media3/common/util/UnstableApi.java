// Stand-in for Media3's UnstableApi marker annotation (only marks APIs; carries no behaviour).
package androidx.media3.common.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface UnstableApi {
}
