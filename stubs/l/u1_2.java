// Stand-in for the menu host helper of AppCompat's Toolbar: keeps the registered menu providers b.
package l;

import java.util.concurrent.CopyOnWriteArrayList;

public class u1_2 {

    public final CopyOnWriteArrayList b = new CopyOnWriteArrayList();
}
