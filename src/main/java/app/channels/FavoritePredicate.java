/*
 * Passes only items whose folder flag is set.
 */
package app.channels;

import java.util.function.Predicate;

public final class FavoritePredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return ((ChannelItem) obj).folder;
    }
}
