/*
 * Finds Throwable.addSuppressed(Throwable) by reflection once, when the class is initialised, and
 * keeps it in addSuppressedMethod, which stays null when the runtime offers no such public method.
 */
package throwable;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public abstract class ThrowableSupport {

    // Throwable.addSuppressed(Throwable), or null when the runtime lacks it
    public static final Method addSuppressedMethod;

    static {
        // getMethods returns public methods, including inherited ones.
        Method[] throwableMethods = Throwable.class.getMethods();
        Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
        Method addSuppressed = null;
        int length = throwableMethods.length;
        int i10 = 0;
        while (true) {
            if (i10 >= length) {
                break;
            }
            Method it = throwableMethods[i10];
            if (Intrinsics.areEqual(it.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = it.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                // Only an overload with exactly one parameter of type Throwable is accepted; the
                // first one found is kept.
                if (Intrinsics.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                    addSuppressed = it;
                    break;
                }
            }
            i10++;
        }
        addSuppressedMethod = addSuppressed;
        int length2 = throwableMethods.length;
        int i11 = 0;
        while (true) {
            if (i11 >= length2) {
                break;
            }
            Method it2 = throwableMethods[i11];
            if (Intrinsics.areEqual(it2.getName(), "getSuppressed")) {
                break;
            }
            i11++;
        }
    }
}
