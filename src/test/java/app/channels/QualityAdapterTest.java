/*
 * Binds thirteen TrackItems to a RecyclerView through QualityAdapter, then reads each radio
 * button's label and checks that selection is single. A label joins, with " - ", the height as Np,
 * the language's English name, the audio codec name, Mono for one channel, and the bitrate in
 * Mbps.
 */
package app.channels;

import static org.junit.Assert.*;

import android.widget.RadioButton;

import androidx.media3.common.Format;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QualityAdapterTest {
    static TrackItem t(int height, int bitrate, String lang, String mime, int channels) {
        return new TrackItem(new Format.Builder().setHeight(height).setBitrate(bitrate).setLanguage(lang)
                .setSampleMimeType(mime).setChannelCount(channels).build(), 0, 0, false);
    }

    @Test
    public void labelsAndSingleSelection() {
        // Group -1 shows Auto and group -2 shows None. A null format in a real group, like a
        // format with nothing set, shows Unknown. Opus gets no codec name, and an empty language
        // shows only the bitrate.
        ArrayList<TrackItem> items = new ArrayList<>(List.of(new TrackItem(null, -1, -1, false), new TrackItem(null, -2, -1, true),
                new TrackItem(null, 0, 0, true), t(720, -1, "en", "video/avc", -1), t(1080, 5000000, null, "video/avc", -1),
                t(-1, 384000, "fr", "audio/ac3", 6), t(-1, -1, "de", "audio/eac3", 6), t(-1, -1, "es", "audio/dts", 2),
                t(-1, -1, "en", "audio/mp4a-latm", 1), t(-1, -1, "it", "audio/opus", 6), t(-1, 128000, "", "audio/opus", 2),
                t(-1, 96000, null, "audio/opus", 2), t(-1, -1, null, null, -1)));
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        QualityAdapter qa = new QualityAdapter(items);
        rv.setAdapter(qa);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) labels.add(((RadioButton) rv.getChildAt(i)).getText().toString());
        // Bitrates round to two decimals: 384000 shows 0.38 Mbps, 128000 shows 0.13 and 96000
        // shows 0.10.
        assertEquals(List.of("Auto", "None", "Unknown", "720p", "1080p - 5.00 Mbps", "French - Dolby Digital - 0.38 Mbps",
                "German - Dolby Digital Plus", "Spanish - DTS", "English - Mono", "Italian", "0.13 Mbps", "0.10 Mbps", "Unknown"), labels);
        // Items 1 and 2 are both marked selected, and the adapter starts at index 1.
        assertEquals(1, qa.selectedIndex);
        rv.getChildAt(4).performClick();
        assertEquals(4, qa.selectedIndex);
        // After row 4 is clicked, only that button is checked, so a click clears the earlier
        // selection.
        for (int i = 0; i < rv.getChildCount(); i++) assertEquals(i == 4, ((RadioButton) rv.getChildAt(i)).isChecked());
    }
}
