// Stand-in for the measurement SDK's typed flag (its class name is obfuscated in the SDK too): keeps its owner, default value and kind.
package com.google.android.gms.internal.measurement;

public final class MeasurementFlag {
    public final Object owner;
    public final Object value;
    public final int kind;

    public MeasurementFlag(Object owner, String name, Object value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }
}
