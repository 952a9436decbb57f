/*
 * Receives the adapter position of a row whose item should be dropped from the display.
 */
package app.channels;

public interface ItemRemoveListener {
    void onItemRemoved(int position);
}
