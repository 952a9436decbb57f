/*
 * Lists track choices (TrackItem) as a single-choice radio list, tracked by selectedIndex. The
 * constructor starts the selection at the first item flagged selected, or at -1, which leaves
 * nothing checked. Each bind builds a label from the track's media3 Format and checks the button
 * when the position matches. A tap goes through DispatchClickListener kind 0, which sets
 * selectedIndex and rebinds every row.
 */
package app.channels;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.media3.common.Format;
import androidx.recyclerview.widget.RecyclerView;

import com.veltefen.app.R;

import java.util.ArrayList;
import java.util.Locale;

public final class QualityAdapter extends RecyclerView.Adapter {
    /**
     * -1 means that no row is checked.
     */
    public int selectedIndex = -1;
    public final ArrayList qualities;

    public QualityAdapter(ArrayList qualityList) {
        this.qualities = qualityList;
        // The scan stops at the first selected item, so if several are flagged, the earliest one
        // wins.
        for (int i = 0; i < qualityList.size(); i++) {
            if (((TrackItem) qualityList.get(i)).selected) {
                this.selectedIndex = i;
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.qualities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QualityViewHolder qualityViewHolder = (QualityViewHolder) holder;
        TrackItem quality = (TrackItem) this.qualities.get(position);
        RadioButton radioButton = qualityViewHolder.radioButton;
        String str;
        Format format = quality.format;
        // With no Format, the label comes from groupIndex: -1 gives "Auto", -2 gives "None", and
        // any other value gives "Unknown".
        if (format == null) {
            int i = quality.groupIndex;
            if (i == -1) {
                str = "Auto";
            } else if (i == -2) {
                str = "None";
            } else {
                str = "Unknown";
            }
        } else if (format.height > 0) {
            str = format.height + "p";
            if (format.bitrate > 0) {
                // The bitrate is in bits per second and is divided by 1,000,000 to show Mbps with
                // two decimals.
                str = str + " - " + String.format(Locale.getDefault(), "%.2f Mbps", Float.valueOf(((float) format.bitrate) / 1000000.0f));
            }
        } else if (format.language != null && !format.language.isEmpty()) {
            // The language code is shown as a name in the device locale, for example "en" gives
            // "English" on an English device.
            String displayLanguage = new Locale(format.language).getDisplayLanguage();

            String audioLabel = "";
            if (format.sampleMimeType != null) {
                int i = -1;
                // Each known MIME type is mapped to an index, and the index is then mapped to a
                // codec label; any other MIME type leaves the label empty.
                switch (format.sampleMimeType) {
                    case "audio/ac3":
                        i = 0;
                        break;
                    case "audio/dts":
                        i = 1;
                        break;
                    case "audio/eac3":
                        i = 2;
                        break;
                }
                switch (i) {
                    case 0:
                        audioLabel = "Dolby Digital";
                        break;
                    case 1:
                        audioLabel = "DTS";
                        break;
                    case 2:
                        audioLabel = "Dolby Digital Plus";
                        break;
                    default:
                        break;
                }
            }
            // Channel layout is only shown when the codec is not one of the named surround formats
            if (audioLabel.isEmpty()) {
                // Channel counts other than 1 or 2 add nothing; for example, "en", "audio/eac3", 6
                // channels and 640000 bps give "English - Dolby Digital Plus - 0.64 Mbps".
                int i = format.channelCount;
                if (i == 1) {
                    audioLabel = "Mono";
                } else if (i == 2) {
                    audioLabel = "Stereo";
                }
            }

            if (!audioLabel.isEmpty()) {
                displayLanguage = displayLanguage + " - " + audioLabel;
            }
            str = displayLanguage;

            if (format.bitrate > 0) {
                str = str + " - " + String.format(Locale.getDefault(), "%.2f Mbps", Float.valueOf(((float) format.bitrate) / 1000000.0f));
            }
        } else if (format.bitrate > 0) {
            // With neither height nor language, only the bitrate is shown, for example 128000 bps
            // gives "0.13 Mbps".
            str = String.format(Locale.getDefault(), "%.2f Mbps", Float.valueOf(((float) format.bitrate) / 1000000.0f));
        } else {
            str = "Unknown";
        }
        radioButton.setText(str);
        // The checked state is set on every bind, so a recycled row never keeps a check left from
        // its previous position.
        radioButton.setChecked(position == this.selectedIndex);
        radioButton.setClickable(true);
        radioButton.setOnClickListener(new DispatchClickListener(this, qualityViewHolder, 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the parent's context, so this adapter needs no stored activity.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quality_advanced, parent, false);
        QualityViewHolder qualityViewHolder = new QualityViewHolder(inflate);
        qualityViewHolder.radioButton = (RadioButton) inflate.findViewById(R.id.quality_radio_button);
        return qualityViewHolder;
    }
}
