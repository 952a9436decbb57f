// Stand-in for Play services' GetServiceRequest: the fields of a service request that are read or set.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.api.Scope;

public final class GetServiceRequest {
    public static final Scope[] EMPTY_SCOPES = new Scope[0];
    public static final Object[] EMPTY_FEATURES = new Object[0];
    public final int serviceId;
    public String callingPackage;
    public Scope[] scopes;
    public Bundle extraArgs;
    public Object[] clientRequiredFeatures;
    public Object[] clientApiFeatures;

    /**
     * This stub keeps six arguments and drops the rest, such as version, account and requestId,
     * which Play services' class stores.
     */
    public GetServiceRequest(int version, int serviceId, int clientVersion, String callingPackage, IBinder accountAccessorBinder, Scope[] scopes, Bundle extraArgs, Account clientRequestedAccount, Object[] clientRequiredFeatures, Object[] clientApiFeatures, boolean connectionInfo, int requestId, boolean telemetry, String attributionTag) {
        this.serviceId = serviceId;
        this.callingPackage = callingPackage;
        this.scopes = scopes;
        this.extraArgs = extraArgs;
        this.clientRequiredFeatures = clientRequiredFeatures;
        this.clientApiFeatures = clientApiFeatures;
    }
}
