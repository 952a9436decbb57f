// Stand-in for AppCompat's MenuPresenter.Callback: menu closed (b) and sub-menu opened (i).
package k;

public interface z_2 {

    void b(n_2 menu, boolean allMenusAreClosing);

    boolean i(n_2 menu);
}
