// Stand-in for Glide's disk cache strategy: b is the strategy constant passed to d().
package g3;

public class m_2 {
    public static final m_2 b = new m_2();
}
