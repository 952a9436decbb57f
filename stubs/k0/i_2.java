// Stand-in for TextDirectionHeuristicsCompat: its shared left-to-right heuristic (no algorithm, default LTR).
package k0;

import app.ui.sheet.MenuPresenterCallback;

public final class i_2 {
    public static final MenuPresenterCallback a = new MenuPresenterCallback((h_2) null, false);
}
