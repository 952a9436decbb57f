// Stand-in for Glide's engine job built by the pool factory from executors, listeners and a pool.
package g3;

public class r_2 {
    public r_2(j3.d_2 a, j3.d_2 b, j3.d_2 c, j3.d_2 d, n_2 e, n_2 f, a4.b_2 g) {
    }
}
