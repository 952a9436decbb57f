// Stand-in for Play services' availability constants: a is the client library version.
package e4;

public final class d_2 {
    public static final int a = 12451000;
}
