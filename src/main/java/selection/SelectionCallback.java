package selection;

/**
 * Told by a TabLayout when one of its tabs becomes the selected one.
 */
public interface SelectionCallback {
    void onSourceSelected(SelectionEvent e);
}
