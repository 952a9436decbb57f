// Stand-in for Glide's engine job built by the pool factory: keeps the executors, listeners and pool it is given.
package g3;

public class r_2 {
    public final j3.d_2 a;
    public final j3.d_2 b;
    public final j3.d_2 c;
    public final j3.d_2 d;
    public final n_2 e;
    public final n_2 f;
    public final a4.b_2 g;

    public r_2(j3.d_2 a, j3.d_2 b, j3.d_2 c, j3.d_2 d, n_2 e, n_2 f, a4.b_2 g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
