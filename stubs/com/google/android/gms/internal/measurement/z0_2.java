// Stand-in for the measurement SDK's log-event task: keeps the event's origin, name and params.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class z0_2 {
    public final f1_2 owner;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean flag;

    public z0_2(f1_2 owner, String origin, String name, Bundle params, boolean flag) {
        this.owner = owner;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.flag = flag;
    }
}
