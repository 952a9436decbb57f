// Stand-in for OkHttp's Callback: d gets the response, a gets a failure.
package o7;

import java.io.IOException;

public interface d_2 {
    void d(u_2 response) throws IOException;

    default void a(IOException e) {
    }
}
