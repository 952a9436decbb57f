// Stand-in for Play services' ConnectionResult: status code m (0 is success).
package e4;

public final class b_2 {
    public final int m;

    public b_2(int m) {
        this.m = m;
    }
}
