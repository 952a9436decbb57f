// Stand-in for Play services' client base: context, handler mHandler, lock serviceBrokerLock, service serviceBroker, listener connectionFailedListener, service id gCoreServiceId, request ids mDisconnectCount.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class BaseGmsClient {
    public static final Object[] EMPTY_FEATURES_ARRAY = new Object[0];
    public final Context context;
    public final Handler mHandler;
    public final Object serviceBrokerLock = new Object();
    public IGmsServiceBroker serviceBroker;
    public BaseOnConnectionFailedListener connectionFailedListener;
    public final int gCoreServiceId;
    public final AtomicInteger mDisconnectCount = new AtomicInteger();

    public BaseGmsClient(Context context, Handler mHandler, int gCoreServiceId) {
        this.context = context;
        this.mHandler = mHandler;
        this.gCoreServiceId = gCoreServiceId;
    }

    // Stand-in for Play services' service callbacks: the request id they answer.
    public static final class GmsCallbacks {
        public final int requestId;

        public GmsCallbacks(BaseGmsClient client, int requestId) {
            this.requestId = requestId;
        }
    }

    // Stand-in for Play services' connection-failure message: its status code.
    public static final class PostInitCallback {
        public final int statusCode;

        public PostInitCallback(BaseGmsClient client, int statusCode, IBinder binder, Bundle extras) {
            this.statusCode = statusCode;
        }
    }

    // Stand-in for Play services' connection-failed listener: records the results it is given.
    public static class BaseOnConnectionFailedListener {
        public final List<ConnectionResult> results = new ArrayList<>();

        public synchronized void onConnectionFailed(ConnectionResult result) {
            results.add(result);
        }
    }
}
