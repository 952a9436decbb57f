// Stand-in for androidx.annotation's OptIn: marks use of an opt-in API.
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface OptIn {

    Class<?>[] markerClass();
}
