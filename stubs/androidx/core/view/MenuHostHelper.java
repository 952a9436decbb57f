// Stand-in for the menu host helper of AppCompat's Toolbar (MenuHostHelper): keeps the registered menu providers.
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {

    public final CopyOnWriteArrayList menuProviders = new CopyOnWriteArrayList();
}
