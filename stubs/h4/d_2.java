// Stand-in for Play services' GetServiceRequest: the fields of a service request that are read or set.
package h4;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.api.Scope;

public final class d_2 {
    public static final Scope[] z = new Scope[0];
    public static final Object[] A = new Object[0];
    public final int serviceId;
    public String o;
    public Scope[] q;
    public Bundle r;
    public Object[] t;
    public Object[] u;

    public d_2(int version, int serviceId, int clientVersion, String o, IBinder p, Scope[] q, Bundle r, Account s, Object[] t, Object[] u, boolean connectionInfo, int requestId, boolean telemetry, String attributionTag) {
        this.serviceId = serviceId;
        this.o = o;
        this.q = q;
        this.r = r;
        this.t = t;
        this.u = u;
    }
}
