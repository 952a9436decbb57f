// Stand-in for Glide's HTTP URL model loader: b is its timeout option key; keeps the model cache it is given.
package l3;

public class a_2 implements k3.r_2 {
    public static final String b = "l3.a_2.b";
    public final Object modelCache;

    public a_2(Object modelCache) {
        this.modelCache = modelCache;
    }
}
