// Stand-in for OkHttp's client: wraps a real okhttp3.OkHttpClient built with the builder's timeouts.
package o7;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class r_2 {
    public final OkHttpClient client;

    public r_2() {
        this(new q_2());
    }

    public r_2(q_2 builder) {
        this.client = new OkHttpClient.Builder()
                .connectTimeout(builder.r, TimeUnit.MILLISECONDS)
                .readTimeout(builder.s, TimeUnit.MILLISECONDS)
                .build();
    }
}
