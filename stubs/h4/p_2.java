// Stand-in for Play services' connection-failure message: client, status code, binder and extras.
package h4;

import android.os.Bundle;
import android.os.IBinder;

public final class p_2 {
    public final b_2 client;
    public final int statusCode;
    public final IBinder binder;
    public final Bundle extras;

    public p_2(b_2 client, int statusCode, IBinder binder, Bundle extras) {
        this.client = client;
        this.statusCode = statusCode;
        this.binder = binder;
        this.extras = extras;
    }
}
