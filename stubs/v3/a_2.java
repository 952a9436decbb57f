// Stand-in for Glide's base request options: keeps each option set (d/j/e/l keep nothing).
package v3;

import java.util.LinkedHashMap;
import java.util.Map;

public class a_2 {
    public final Map<Object, Object> options = new LinkedHashMap<>();

    public a_2 n(Object option, Object value) {
        this.options.put(option, value);
        return this;
    }

    public a_2 d(g3.m_2 strategy) {
        return this;
    }

    public a_2 j() {
        return this;
    }

    public a_2 e() {
        return this;
    }

    public a_2 l(n3.n_2 strategy, n3.u_2 transformation, boolean required) {
        return this;
    }
}
