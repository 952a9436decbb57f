/*
 * Called when a row is tapped, with the item, its position in the displayed list and a snapshot of
 * that list.
 */
package app.channels;

import java.util.ArrayList;

public interface ItemClickListener {
    void onItemClick(ChannelItem item, int position, ArrayList allItems);
}
