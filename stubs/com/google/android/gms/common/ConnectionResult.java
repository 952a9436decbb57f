// Stand-in for Play services' ConnectionResult: status code statusCode (0 is success).
package com.google.android.gms.common;

public final class ConnectionResult {
    public final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }
}
