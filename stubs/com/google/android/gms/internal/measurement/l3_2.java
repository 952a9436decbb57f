// Stand-in for the measurement SDK's typed flag: keeps its owner, default value and kind.
package com.google.android.gms.internal.measurement;

public final class l3_2 {
    public final Object owner;
    public final Object value;
    public final int kind;

    public l3_2(Object owner, String name, Object value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }
}
