// Stand-in for AppCompat's ActionMenuPresenter: its root menu n, callback p, overflow popup D and sub-menu popup E.
package l;

import k.n_2;
import k.y_2;
import k.z_2;

public class k_2 {

    public n_2 n;
    public z_2 p;
    public y_2 D;
    public y_2 E;

    // hideOverflowMenu: true when a showing overflow popup was dismissed.
    public boolean h() {
        if (j()) {
            this.D.i.dismiss();
            return true;
        }
        return false;
    }

    // isOverflowMenuShowing.
    public boolean j() {
        return this.D != null && this.D.b();
    }
}
