/*
 * Implements the three channel filters as one Predicate class whose kind selects group, language
 * or search matching. Each test reads the adapter's current filter field at the moment it runs, so
 * changing a field and calling applyFilters again takes effect without building new predicates.
 */
package app.channels;

import java.util.function.Predicate;

public final class ChannelFilterPredicate implements Predicate {
    public final int kind;
    public final ChannelAdapter adapter;

    public ChannelFilterPredicate(ChannelAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final boolean test(Object obj) {
        boolean matches = false;
        switch (this.kind) {
            case 0:
                ChannelAdapter groupAdapter = this.adapter;
                ChannelItem channel = (ChannelItem) obj;
                // Unless the group filter is "All", the category must be non-null and equal to it
                // ignoring case; a null category is excluded by any specific group.
                if (!groupAdapter.groupFilter.equalsIgnoreCase("All")) {
                    String str = channel.category;
                    if (channel.category == null || !str.equalsIgnoreCase(groupAdapter.groupFilter)) {
                        return false;
                    }
                }
                return true;
            case 1:
                ChannelAdapter languageAdapter = this.adapter;
                ChannelItem channel2 = (ChannelItem) obj;
                if (!languageAdapter.languageFilter.equalsIgnoreCase("All")) {
                    // The region is checked against languageFilter under the same rule, so items
                    // with no region appear only when the filter is "All".
                    return channel2.region != null && channel2.region.equalsIgnoreCase(languageAdapter.languageFilter);
                }
                return true;
            default:
                ChannelAdapter searchAdapter = this.adapter;
                ChannelItem channel3 = (ChannelItem) obj;
                // This is a case-insensitive substring match, so the query "sport" matches a
                // channel named "Eurosport"; an empty query lets every item through.
                if (searchAdapter.searchQuery.isEmpty() || channel3.name.toLowerCase().contains(searchAdapter.searchQuery.toLowerCase())) {
                    matches = true;
                }
                return matches;
        }
    }
}
