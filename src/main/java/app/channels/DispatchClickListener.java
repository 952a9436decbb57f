/*
 * Handles taps for three adapters, choosing the behaviour by the kind fixed at construction and
 * casting owner and payload to the types that kind expects. Kind 0 moves the radio selection in a
 * QualityAdapter. Kind 1 applies a language picked from the StringListAdapter dialog: it filters
 * the channel list, saves the choice and closes the dialog. Any other kind opens a
 * ChannelListActivity for the tapped platform and marks playlist URLs with the "is_m3u" extra.
 */
package app.channels;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.veltefen.app.ChannelListActivity;
import com.veltefen.app.MainActivity;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object payload;
    public final RecyclerView.Adapter owner;

    public DispatchClickListener(RecyclerView.Adapter owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Object payload = this.payload;
        RecyclerView.Adapter owner = this.owner;
        switch (kind) {
            case 0:
                QualityAdapter qualityAdapter = (QualityAdapter) owner;
                QualityViewHolder qualityViewHolder = (QualityViewHolder) payload;
                // The position is read at tap time, and the whole list is rebound so that the
                // previously checked button clears, since onBindViewHolder checks only the row
                // where position equals selectedIndex.
                qualityAdapter.selectedIndex = qualityViewHolder.getAdapterPosition();
                qualityAdapter.notifyDataSetChanged();
                return;
            case 1:
                StringListAdapter languageAdapter = (StringListAdapter) owner;
                String language = (String) payload;
                // Without a dialog holder there is no activity or dialog to act on, so the tap is
                // ignored.
                if (languageAdapter.dialogHolder != null) {
                    ChannelListActivity activity = (ChannelListActivity) languageAdapter.dialogHolder.activity;
                    Dialog dialog = (Dialog) languageAdapter.dialogHolder.dialog;
                    activity.selectedLanguage = language;
                    ChannelAdapter adapter = activity.channelAdapter;
                    adapter.languageFilter = language;
                    adapter.applyFilters();
                    // The language is saved under the platform URL as key, so each platform keeps
                    // its own language choice.
                    activity.preferences.edit()
                            .putString(activity.platformUrl, activity.selectedLanguage)
                            .apply();
                    dialog.dismiss();
                }
                return;
            default:
                PlatformAdapter platformAdapter = (PlatformAdapter) owner;
                Platform platform = (Platform) payload;
                if (platformAdapter.contextHolder != null) {
                    Context context = (MainActivity) platformAdapter.contextHolder.owner;
                    int i = MainActivity.REQUEST_CODE;
                    Intent intent = new Intent(context, ChannelListActivity.class);
                    intent.putExtra("platform_url", platform.getUrl());
                    // The suffix test is case-sensitive and looks at the very end of the string,
                    // so "list.M3U" and "list.m3u?x=1" are not flagged.
                    if (platform.getUrl().endsWith(".m3u") || platform.getUrl().endsWith(".m3u8")) {
                        intent.putExtra("is_m3u", true);
                    }
                    context.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
