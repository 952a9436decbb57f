// Stand-in for Material's TabLayout: a horizontal row of clickable tab views with one selected tab.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import selection.SelectionCallback;
import selection.SelectionEvent;

public class TabLayout extends LinearLayout {
    public final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    private final ArrayList<SelectionCallback> selectionCallbacks = new ArrayList<>();
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private int selectedPosition = -1;

    public TabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        return tab;
    }

    public void addTab(Tab tab) {
        tab.parent = this;
        TextView view = new TextView(getContext());
        view.setText(tab.text);
        view.setClickable(true);
        view.setOnClickListener(v -> tab.select());
        tab.view = view;
        this.tabs.add(tab);
        super.addView(view, -1, generateDefaultLayoutParams());
        if (this.tabs.size() == 1) {
            selectTab(tab);
        }
    }

    public void removeAllTabs() {
        for (Tab tab : this.tabs) {
            removeView(tab.view);
            tab.view = null;
            tab.parent = null;
        }
        this.tabs.clear();
        this.selectedPosition = -1;
    }

    public int getTabCount() {
        return this.tabs.size();
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= this.tabs.size() ? null : this.tabs.get(index);
    }

    public int getSelectedTabPosition() {
        return this.selectedPosition;
    }

    /**
     * Takes a SelectionCallback, while Material's method takes an OnTabSelectedListener; here each
     * callback gets a SelectionEvent holding the index.
     */
    public void addOnTabSelectedListener(SelectionCallback callback) {
        if (!this.selectionCallbacks.contains(callback)) {
            this.selectionCallbacks.add(callback);
        }
    }

    // Selecting the already selected tab, or a tab not in this layout, changes nothing.
    public void selectTab(Tab tab) {
        int index = this.tabs.indexOf(tab);
        // Material reports a repeat selection to onTabReselected and a left tab to
        // onTabUnselected; this stub reports neither.
        if (index < 0 || index == this.selectedPosition) {
            return;
        }
        this.selectedPosition = index;
        for (int i = 0; i < this.tabs.size(); i++) {
            this.tabs.get(i).view.setSelected(i == index);
        }
        for (OnTabSelectedListener listener : new ArrayList<>(this.selectedListeners)) {
            listener.onTabSelected(tab);
        }
        for (SelectionCallback callback : new ArrayList<>(this.selectionCallbacks)) {
            callback.onSourceSelected(new SelectionEvent(index));
        }
    }

    // Inflated TabItem children become tabs instead of child views.
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof TabItem) {
            addTab(newTab().setText(((TabItem) child).text));
            return;
        }
        // Material's TabLayout throws IllegalArgumentException for a child that is not a TabItem;
        // this stub adds it as a plain view.
        super.addView(child, index, params);
    }

    // TabItem children declare no layout size, so inflated children get wrap_content.
    @Override
    public LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return generateDefaultLayoutParams();
    }

    // Stand-in for Material's TabLayout.OnTabSelectedListener: told when a tab becomes the selected one.
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    // Stand-in for Material's TabLayout.Tab: its text, the view showing it and the TabLayout holding it.
    public static class Tab {
        public CharSequence text;
        public TabLayout parent;
        public TextView view;

        public Tab setText(CharSequence text) {
            this.text = text;
            if (this.view != null) {
                this.view.setText(text);
            }
            return this;
        }

        public void select() {
            // Material's Tab.select throws IllegalArgumentException for a tab with no TabLayout;
            // this stub does nothing.
            if (this.parent != null) {
                this.parent.selectTab(this);
            }
        }
    }
}
