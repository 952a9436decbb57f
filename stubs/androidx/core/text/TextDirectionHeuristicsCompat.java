// Stand-in for TextDirectionHeuristicsCompat: its shared left-to-right heuristic (no algorithm, default LTR).
package androidx.core.text;

import app.ui.sheet.MenuPresenterCallback;

public final class TextDirectionHeuristicsCompat {
    public static final MenuPresenterCallback LTR = new MenuPresenterCallback((TextDirectionAlgorithm) null, false);

    // Stand-in for TextDirectionHeuristicsCompat's direction algorithm (the first-strong scan itself runs in MenuPresenterCallback).
    public interface TextDirectionAlgorithm {
    }
}
