// Stand-in for the measurement SDK's client (its class name is obfuscated in the SDK too): runTask records each logged event in events.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementClient {
    public final List<LogEventTask> events = new ArrayList<>();

    public synchronized void runTask(LogEventTask event) {
        events.add(event);
    }
}
