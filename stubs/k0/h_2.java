// Stand-in for TextDirectionHeuristicsCompat's direction algorithm (the first-strong scan itself runs in MenuPresenterCallback).
package k0;

public interface h_2 {
}
