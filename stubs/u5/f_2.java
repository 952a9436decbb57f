// Stand-in for Material's TabLayout.Tab: its text, the view showing it and the TabLayout holding it.
package u5;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public class f_2 {
    public CharSequence b;
    public TabLayout parent;
    public TextView view;

    public f_2 setText(CharSequence text) {
        this.b = text;
        if (this.view != null) {
            this.view.setText(text);
        }
        return this;
    }

    public void select() {
        if (this.parent != null) {
            this.parent.selectTab(this);
        }
    }
}
