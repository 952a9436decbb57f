// Stand-in for the measurement SDK's log-event task: keeps the event's name and params.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class z0_2 {
    public final String name;
    public final Bundle params;

    public z0_2(f1_2 owner, String origin, String name, Bundle params, boolean flag) {
        this.name = name;
        this.params = params;
    }
}
