/*
 * Routes several unrelated click behaviours through one listener class, choosing the behaviour by
 * the integer kind fixed at construction and casting the stored target to the type that kind
 * expects. Kind 0 handles a tap on a channel row: folders go to the adapter's item-click callback,
 * and other items start a channel list for the "url" in their JSON data. Kind 1 builds and shows a
 * language filter dialog from the activity's language set. Kinds 2 to 5 and the default forward to
 * player dialog dismissal, a date picker button and Material text field end icons. If kind and
 * target do not match, the cast throws ClassCastException.
 */
package app.channels;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.DatePickerButtonTarget;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;
import com.veltefen.app.ChannelListActivity;
import com.veltefen.app.R;
import com.veltefen.app.player_material.PlayerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 5 have their own case, and any other value falls
     * to the password visibility toggle.
     */
    public final int kind;
    /**
     * Depending on kind, this is a ChannelViewHolder, ChannelListActivity, Dialog, or one of the
     * Material delegates, so it is kept untyped.
     */
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ChannelViewHolder channelViewHolder = (ChannelViewHolder) target;
                ChannelAdapter adapter = channelViewHolder.adapter;
                ArrayList arrayList = adapter.visibleItems;
                // The position is read at click time rather than captured at bind time, so it
                // stays correct after rows shift; RecyclerView reports -1 when the holder has no
                // current position, and that click is ignored.
                int adapterPosition = channelViewHolder.getAdapterPosition();
                if (adapterPosition != -1) {
                    Context context = adapter.activity;
                    // Indexes the filtered visibleItems list, which is the list the adapter
                    // position refers to.
                    ChannelItem channel = (ChannelItem) arrayList.get(adapterPosition);
                    if (channel.folder) {
                        ItemClickListener itemClickListener = adapter.itemClickListener;
                        // Hands the listener a copy so that a later applyFilters, which clears and
                        // refills visibleItems in place, cannot change the list it received.
                        ArrayList arrayList2 = new ArrayList(arrayList);
                        itemClickListener.onItemClick(channel, adapterPosition, arrayList2);
                    } else {
                        try {
                            // optString returns "" when "url" is missing, so such items open
                            // nothing; malformed JSON is caught below and the click is dropped
                            // without a message.
                            String url = new JSONObject(channel.data).optString("url");
                            if (!url.isEmpty()) {
                                Intent intent = new Intent(context, ChannelListActivity.class);
                                // Uses the same "platform_url" extra key that
                                // DispatchClickListener uses when it opens a platform.
                                intent.putExtra("platform_url", url);
                                context.startActivity(intent);
                                return;
                            }
                            return;
                        } catch (Exception e) {
                            return;
                        }
                    }
                }
                break;
            case 1:
                ChannelListActivity channelListActivity = (ChannelListActivity) target;
                int i = ChannelListActivity.REQUEST_CODE;
                Dialog dialog = new Dialog(channelListActivity);
                dialog.setContentView(R.layout.dialog_language_filter);

                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.language_recycler_view);
                recyclerView.setLayoutManager(new LinearLayoutManager(1));

                HashSet hashSet = channelListActivity.languages;
                // A HashSet has no defined order, so the languages are copied into a list and
                // sorted to show them alphabetically; the set already rules out duplicates.
                ArrayList arrayList3 = new ArrayList(hashSet);
                Collections.sort(arrayList3);
                // The holder carries the activity and dialog that DispatchClickListener kind 1
                // reads to apply the chosen language and dismiss the dialog.
                LanguageDialogHolder languageSelection = new LanguageDialogHolder(channelListActivity, 13, dialog);
                StringListAdapter stringListAdapter = new StringListAdapter();
                // The fields are assigned directly; if dialogHolder were left null, taps in the
                // list would do nothing because DispatchClickListener checks it for null.
                stringListAdapter.items = arrayList3;
                stringListAdapter.dialogHolder = languageSelection;
                recyclerView.setAdapter(stringListAdapter);
                dialog.show();
                break;
            case 2:
                PlayerActivity.dismissDialog((Dialog) target, view);
                break;
            case 3:
                ((DatePickerButtonTarget) target).onButtonClick();
                throw null;
            case 4:
                ClearTextEndIconDelegate endIconDelegate = (ClearTextEndIconDelegate) target;
                EditText editText = endIconDelegate.editText;
                // With no attached EditText the click does nothing.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // Refreshes the end icon after the text changes so its state matches the
                    // now-empty field.
                    endIconDelegate.refreshIconState();
                    break;
                }
                break;
            case 5:
                ((DropdownMenuEndIconDelegate) target).showHideDropdown();
                break;
            default:
                PasswordToggleEndIconDelegate passwordDelegate = (PasswordToggleEndIconDelegate) target;
                TextView textView = passwordDelegate.editText;
                if (textView != null) {
                    // The cursor position is saved before the transformation method is swapped so
                    // that it can be restored afterwards.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordDelegate.editText;
                    // This acts as a toggle: a field that is currently masked is unmasked by
                    // setting null, and anything else is masked with PasswordTransformationMethod.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordDelegate.editText.setTransformationMethod(null);
                    }
                    // getSelectionEnd returns -1 when there is no cursor, in which case nothing is
                    // restored.
                    if (selectionEnd >= 0) {
                        passwordDelegate.editText.setSelection(selectionEnd);
                    }
                    passwordDelegate.refreshIconState();
                    break;
                }
                break;
        }
    }
}
