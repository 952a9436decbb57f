// Stand-in for Media3's TrackSelectionParameters: immutable track-selection preferences (audio language, disabled types, overrides).
package androidx.media3.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TrackSelectionParameters {
    public final List<String> preferredAudioLanguages;
    public final Set<Integer> disabledTrackTypes;
    public final Map<TrackGroup, TrackSelectionOverride> overrides;

    private TrackSelectionParameters(Builder builder) {
        preferredAudioLanguages = Collections.unmodifiableList(new ArrayList<>(builder.preferredAudioLanguages));
        disabledTrackTypes = Collections.unmodifiableSet(new HashSet<>(builder.disabledTrackTypes));
        overrides = Collections.unmodifiableMap(new LinkedHashMap<>(builder.overrides));
    }

    public Builder buildUpon() {
        Builder builder = new Builder();
        builder.preferredAudioLanguages.addAll(preferredAudioLanguages);
        builder.disabledTrackTypes.addAll(disabledTrackTypes);
        builder.overrides.putAll(overrides);
        return builder;
    }

    public static final class Builder {
        private final List<String> preferredAudioLanguages = new ArrayList<>();
        private final Set<Integer> disabledTrackTypes = new HashSet<>();
        private final Map<TrackGroup, TrackSelectionOverride> overrides = new LinkedHashMap<>();

        public Builder setPreferredAudioLanguage(String language) {
            preferredAudioLanguages.clear();
            if (language != null) {
                // This stub stores the language as given, whereas Media3's builder normalizes each
                // preferred language code.
                preferredAudioLanguages.add(language);
            }
            return this;
        }

        public Builder setTrackTypeDisabled(int trackType, boolean disabled) {
            if (disabled) {
                disabledTrackTypes.add(trackType);
            } else {
                disabledTrackTypes.remove(trackType);
            }
            return this;
        }

        public Builder clearOverridesOfType(int trackType) {
            Iterator<TrackSelectionOverride> it = overrides.values().iterator();
            while (it.hasNext()) {
                if (it.next().getType() == trackType) {
                    it.remove();
                }
            }
            return this;
        }

        public Builder addOverride(TrackSelectionOverride override) {
            overrides.put(override.mediaTrackGroup, override);
            return this;
        }

        public TrackSelectionParameters build() {
            return new TrackSelectionParameters(this);
        }
    }
}
