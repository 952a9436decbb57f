// Stand-in for Material's password-toggle end icon delegate: the field whose masking is toggled.
package com.google.android.material.textfield;

import android.widget.EditText;

public class PasswordToggleEndIconDelegate {
    public EditText editText;

    // Refreshes the end icon; the stand-in draws no icon.
    public void refreshIconState() {
    }
}
