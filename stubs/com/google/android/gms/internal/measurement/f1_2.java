// Stand-in for the measurement SDK's client: b records each logged event in events.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class f1_2 {
    public final List<z0_2> events = new ArrayList<>();

    public synchronized void b(z0_2 event) {
        events.add(event);
    }
}
