// Stand-in for AppCompat's MenuPresenter.Callback (top-level here, as there is no MenuPresenter stand-in): menu closed and sub-menu opened.
package androidx.appcompat.view.menu;

public interface Callback {

    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuBuilder subMenu);
}
