// Stand-in for Play services' availability constants: GOOGLE_PLAY_SERVICES_VERSION_CODE is the client library version.
package com.google.android.gms.common;

public final class GoogleApiAvailabilityLight {
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;
}
