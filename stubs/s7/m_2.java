// Stand-in for OkHttp's connection pool: keeps the task runner it was given.
package s7;

import r7.d_2;

public final class m_2 {
    public final d_2 runner;

    public m_2(d_2 runner) {
        this.runner = runner;
    }
}
