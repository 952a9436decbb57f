// Stand-in for Play services' connection-failure message: its status code.
package h4;

import android.os.Bundle;
import android.os.IBinder;

public final class p_2 {
    public final int statusCode;

    public p_2(b_2 client, int statusCode, IBinder binder, Bundle extras) {
        this.statusCode = statusCode;
    }
}
