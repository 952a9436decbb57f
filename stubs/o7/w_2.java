// Stand-in for OkHttp's ResponseBody: p() reads the whole body as text.
package o7;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class w_2 {
    public final ResponseBody body;

    public w_2(ResponseBody body) {
        this.body = body;
    }

    public String p() throws IOException {
        return body.string();
    }
}
