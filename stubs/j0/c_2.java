// Stand-in for OkHttp's Request: wraps the real okhttp3.Request (URL and headers).
package j0;

import okhttp3.Request;

public final class c_2 {
    public final Request request;

    public c_2(Request request) {
        this.request = request;
    }
}
