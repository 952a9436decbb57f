package throwable;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public abstract class ThrowableSupport {

    // Throwable.addSuppressed(Throwable), or null when the runtime lacks it
    public static final Method addSuppressedMethod;

    static {
        // getMethods lists only public methods, inherited ones included. A match needs both the
        // name and exactly one Throwable parameter, so other overloads are passed over.
        Method[] throwableMethods = Throwable.class.getMethods();
        Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
        Method addSuppressed = null;
        int length = throwableMethods.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            }
            Method it = throwableMethods[index];
            if (Intrinsics.areEqual(it.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = it.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                if (Intrinsics.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                    addSuppressed = it;
                    break;
                }
            }
            index++;
        }
        // Stays null when no such method exists, so callers must check before invoking it.
        addSuppressedMethod = addSuppressed;
        int length2 = throwableMethods.length;
        int index2 = 0;
        while (true) {
            if (index2 >= length2) {
                break;
            }
            Method it2 = throwableMethods[index2];
            if (Intrinsics.areEqual(it2.getName(), "getSuppressed")) {
                break;
            }
            index2++;
        }
    }
}
