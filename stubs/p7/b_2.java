// Stand-in for OkHttp's duration check: a timeout in seconds becomes whole milliseconds as an int.
package p7;

public final class b_2 {
    public static int b(long seconds) {
        if (seconds < 0) {
            throw new IllegalArgumentException("timeout < 0");
        }
        if (seconds > Integer.MAX_VALUE / 1000) {
            throw new IllegalArgumentException("timeout too large");
        }
        return (int) (seconds * 1000);
    }
}
