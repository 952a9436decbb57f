package androidx.media3.exoplayer.analytics;

/**
 * Kind 13: the language dialog's selection holder, m the activity and n the dialog.
 */
public final class b_2 {
    public final int kind;
    public final Object m;
    public final Object n;

    public b_2(Object m, int kind, Object n) {
        this.kind = kind;
        this.m = m;
        this.n = n;
    }
}
