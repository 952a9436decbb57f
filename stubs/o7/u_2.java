// Stand-in for OkHttp's Response: status code o and body r over a real okhttp3.Response.
package o7;

import java.io.Closeable;

import okhttp3.Response;

public final class u_2 implements Closeable {
    public final int o;
    public final w_2 r;
    public final Response response;

    public u_2(Response response) {
        this.response = response;
        this.o = response.code();
        this.r = response.body() == null ? null : new w_2(response.body());
    }

    @Override
    public void close() {
        response.close();
    }
}
