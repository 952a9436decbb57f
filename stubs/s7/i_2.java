// Stand-in for OkHttp's RealCall: e() enqueues the request on the real client and reports to the callback.
package s7;

import java.io.IOException;

import j0.c_2;
import o7.d_2;
import o7.r_2;
import o7.u_2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class i_2 {
    public final r_2 client;
    public final c_2 request;

    public i_2(r_2 client, c_2 request) {
        this.client = client;
        this.request = request;
    }

    public void e(d_2 callback) {
        client.client.newCall(request.request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.d(new u_2(response));
            }

            @Override
            public void onFailure(Call call, IOException e) {
                callback.a(e);
            }
        });
    }
}
