// Stand-in for Material's TabItem: an XML-only child of TabLayout that carries a tab's android:text.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

public class TabItem extends View {
    public final CharSequence text;

    public TabItem(Context context) {
        super(context);
        this.text = null;
    }

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        this.text = array.getText(0);
        array.recycle();
    }
}
