// Stand-in for Play services' GetServiceRequest: the fields a service request carries.
package h4;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.api.Scope;

public final class d_2 {
    public static final Scope[] z = new Scope[0];
    public static final Object[] A = new Object[0];
    public final int version;
    public final int serviceId;
    public final int clientVersion;
    public String o;
    public IBinder p;
    public Scope[] q;
    public Bundle r;
    public Account s;
    public Object[] t;
    public Object[] u;
    public final boolean connectionInfo;
    public final int requestId;
    public final boolean telemetry;
    public final String attributionTag;

    public d_2(int version, int serviceId, int clientVersion, String o, IBinder p, Scope[] q, Bundle r, Account s, Object[] t, Object[] u, boolean connectionInfo, int requestId, boolean telemetry, String attributionTag) {
        this.version = version;
        this.serviceId = serviceId;
        this.clientVersion = clientVersion;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.connectionInfo = connectionInfo;
        this.requestId = requestId;
        this.telemetry = telemetry;
        this.attributionTag = attributionTag;
    }
}
