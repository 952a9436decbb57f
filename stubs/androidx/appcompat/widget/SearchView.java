// Stand-in for AppCompat's SearchView (menu action view): a search plate holding the text field searchSrcTextView; reports text changes and submits to the query listener;
// collapsing the action view empties the query.
package androidx.appcompat.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.CollapsibleActionView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout implements CollapsibleActionView {

    public final SearchAutoComplete searchSrcTextView;
    public CharSequence oldQueryText;
    private android.widget.SearchView.OnQueryTextListener queryListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        FrameLayout plate = new FrameLayout(context);
        plate.setId(androidx.appcompat.R.id.search_plate);
        this.searchSrcTextView = new SearchAutoComplete(context);
        this.searchSrcTextView.setId(androidx.appcompat.R.id.search_src_text);
        this.searchSrcTextView.setSingleLine(true);
        this.searchSrcTextView.setMinEms(10);
        this.searchSrcTextView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        plate.addView(this.searchSrcTextView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(plate, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.searchSrcTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike AppCompat, which reports only text that differs from oldQueryText, this
                // stub passes every change to the listener.
                oldQueryText = s.toString();
                if (queryListener != null) {
                    queryListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Any editor action submits here, even empty text, and the listener's result is ignored,
        // whereas AppCompat submits only non-blank text.
        this.searchSrcTextView.setOnEditorActionListener((view, actionId, event) -> {
            submitQuery();
            return true;
        });
    }

    public void setOnQueryTextListener(android.widget.SearchView.OnQueryTextListener listener) {
        this.queryListener = listener;
    }

    /**
     * Does nothing here, whereas AppCompat shows, empties and focuses the field.
     */
    @Override
    public void onActionViewExpanded() {
    }

    // The listener hears the query change to "".
    @Override
    public void onActionViewCollapsed() {
        this.searchSrcTextView.setText("");
    }

    private void submitQuery() {
        if (this.queryListener != null) {
            this.queryListener.onQueryTextSubmit(this.searchSrcTextView.getText().toString());
        }
    }

    public static class SearchAutoComplete extends EditText {

        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}
