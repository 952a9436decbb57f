/*
 * A single static list shared by the whole process, with no synchronization in this class.
 */
package app.channels;

import java.util.ArrayList;

public abstract class ItemCache {
    public static ArrayList items = new ArrayList();
}
