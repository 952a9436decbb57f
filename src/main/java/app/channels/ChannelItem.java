/*
 * Holds one channel or folder row as an immutable value: name, logo URL, category, region, a data
 * string and a folder flag. equals and hashCode cover all six fields and accept nulls through
 * Objects.equals and Objects.hash, so two separately built items with the same contents are equal,
 * which lets FavoritesCallbacks remove an item from allItems by value.
 */
package app.channels;

import java.util.Objects;

public final class ChannelItem {
    public final String category;
    /**
     * JSON text that other classes parse for "url" or "parent_url"; the same string is also the
     * key stored in the favorites set.
     */
    public final String data;
    public final boolean folder;
    public final String logoUrl;
    public final String name;
    public final String region;

    public ChannelItem(String name, String logoUrl, String category, String region, String data, boolean folder) {
        this.name = name;
        this.logoUrl = logoUrl;
        this.category = category;
        this.region = region;
        this.data = data;
        this.folder = folder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelItem)) {
            return false;
        }
        ChannelItem channelItem = (ChannelItem) obj;
        return this.folder == channelItem.folder && Objects.equals(this.name, channelItem.name) && Objects.equals(this.logoUrl, channelItem.logoUrl) && Objects.equals(this.category, channelItem.category) && Objects.equals(this.region, channelItem.region) && Objects.equals(this.data, channelItem.data);
    }

    @Override
    public final int hashCode() {
        // Hashes the same six fields that equals compares, which keeps hash-based collections
        // consistent with equality.
        return Objects.hash(this.name, this.logoUrl, this.category, this.region, this.data, Boolean.valueOf(this.folder));
    }
}
