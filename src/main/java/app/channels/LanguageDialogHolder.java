package app.channels;

/**
 * Kind 13: the language dialog's selection holder: the activity and the dialog.
 */
public final class LanguageDialogHolder {
    public final int kind;
    public final Object activity;
    public final Object dialog;

    public LanguageDialogHolder(Object activity, int kind, Object dialog) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }
}
