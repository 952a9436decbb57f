// Stand-in for Firebase Analytics: one instance per process; its measurement client records events.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.MeasurementClient;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final MeasurementClient measurementClient = new MeasurementClient();

    /**
     * Ignores context, which Firebase uses to build its first instance.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public static final class Param {
        public static final String SCREEN_CLASS = "screen_class";
    }
}
