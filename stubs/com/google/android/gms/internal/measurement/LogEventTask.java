// Stand-in for the measurement SDK's log-event task (its class name is obfuscated in the SDK too): keeps the event's name and params.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class LogEventTask {
    public final String name;
    public final Bundle params;

    public LogEventTask(MeasurementClient owner, String origin, String name, Bundle params, boolean flag) {
        this.name = name;
        this.params = params;
    }
}
