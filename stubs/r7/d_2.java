// Stand-in for OkHttp's task runner: the shared instance i.
package r7;

public final class d_2 {
    public static final d_2 i = new d_2();
}
