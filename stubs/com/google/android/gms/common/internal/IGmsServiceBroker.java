// Stand-in for Play services' service broker: records each request and its callbacks.
package com.google.android.gms.common.internal;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class IGmsServiceBroker {
    public final List<GetServiceRequest> requests = new ArrayList<>();
    public final List<BaseGmsClient.GmsCallbacks> callbacks = new ArrayList<>();

    public synchronized void getService(BaseGmsClient.GmsCallbacks callbacks, GetServiceRequest request) throws RemoteException {
        this.callbacks.add(callbacks);
        this.requests.add(request);
    }
}
