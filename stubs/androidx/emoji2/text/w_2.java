// Stand-in for a shared holder class; kind 8 is OkHttp's request builder (URL, headers builder o, m() builds).
package androidx.emoji2.text;

import j0.c_2;
import o7.k_2;
import okhttp3.Headers;
import okhttp3.Request;

public final class w_2 {
    public Object o;
    public Object p;
    public String url;

    public w_2(int kind) {
        if (kind == 8) {
            this.o = new k_2();
        }
    }

    public void w(String url) {
        this.url = url;
    }

    public c_2 m() {
        k_2 headers = (k_2) o;
        Headers.Builder builder = new Headers.Builder();
        for (int i = 0; i < headers.names.size(); i++) {
            builder.addUnsafeNonAscii(headers.names.get(i), headers.values.get(i));
        }
        return new c_2(new Request.Builder().url(url).headers(builder.build()).build());
    }
}
