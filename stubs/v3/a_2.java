// Stand-in for Glide's base request options: keeps each option set and the settings chosen by d/j/e/l.
package v3;

import java.util.LinkedHashMap;
import java.util.Map;

public class a_2 {
    public final Map<Object, Object> options = new LinkedHashMap<>();
    public g3.m_2 diskCacheStrategy;
    public boolean jCalled;
    public boolean eCalled;
    public n3.n_2 downsampleStrategy;
    public n3.u_2 transformation;
    public boolean transformationRequired;

    public a_2 n(Object option, Object value) {
        this.options.put(option, value);
        return this;
    }

    public a_2 d(g3.m_2 strategy) {
        this.diskCacheStrategy = strategy;
        return this;
    }

    public a_2 j() {
        this.jCalled = true;
        return this;
    }

    public a_2 e() {
        this.eCalled = true;
        return this;
    }

    public a_2 l(n3.n_2 strategy, n3.u_2 transformation, boolean required) {
        this.downsampleStrategy = strategy;
        this.transformation = transformation;
        this.transformationRequired = required;
        return this;
    }
}
