// Stand-in for a math helper: clamps a value into [min, max].
package n4;

public final class e_2 {
    public static int c(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }
}
