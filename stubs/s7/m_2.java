// Stand-in for OkHttp's connection pool, made with a task runner.
package s7;

import r7.d_2;

public final class m_2 {
    public m_2(d_2 runner) {
    }
}
