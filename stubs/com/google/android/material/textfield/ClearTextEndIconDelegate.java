// Stand-in for Material's clear-text end icon delegate: the field it clears.
package com.google.android.material.textfield;

import android.widget.EditText;

public class ClearTextEndIconDelegate {
    public EditText editText;

    // Refreshes the end icon; the stand-in draws no icon.
    public void refreshIconState() {
    }
}
