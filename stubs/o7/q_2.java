// Stand-in for OkHttp's client builder: keeps the connect (r) and read (s) timeouts in milliseconds.
package o7;

public final class q_2 {
    public int r = 10000;
    public int s = 10000;
}
