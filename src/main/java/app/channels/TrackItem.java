package app.channels;

import androidx.media3.common.Format;

/**
 * One row of the quality dialog: a track of a group, or Auto (group -1) and Off (group -2) with no
 * format.
 */
public final class TrackItem {
    public final Format format;
    public final int groupIndex;
    public final int trackIndex;
    public final boolean selected;

    public TrackItem(Format format, int groupIndex, int trackIndex, boolean selected) {
        this.format = format;
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
        this.selected = selected;
    }
}
