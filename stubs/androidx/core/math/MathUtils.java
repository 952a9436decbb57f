// Stand-in for a math helper (androidx.core's MathUtils): clamps a value into [min, max].
package androidx.core.math;

public final class MathUtils {
    public static int clamp(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }
}
