// Stand-in for AppCompat's MenuBuilder.Callback: item selected (k) and menu mode changed (l).
package k;

import android.view.MenuItem;

public interface l_2 {

    boolean k(n_2 menu, MenuItem item);

    void l(n_2 menu);
}
