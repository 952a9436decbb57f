/*
 * Maps a ChannelItem to its data string, the same string FavoriteLongClickListener stores as the
 * favorite key.
 */
package app.channels;

import java.util.function.Function;

public final class UrlExtractor implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((ChannelItem) obj).data;
    }
}
