package selection;

/**
 * The index of the tab that was selected.
 */
public final class SelectionEvent {
    public final int index;

    public SelectionEvent(int index) {
        this.index = index;
    }
}
