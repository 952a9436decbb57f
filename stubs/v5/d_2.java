// Stand-in for Material's clear-text end icon delegate: the field it clears.
package v5;

import android.widget.EditText;

public class d_2 {
    public EditText i;

    // Refreshes the end icon; the stand-in draws no icon.
    public void p() {
    }
}
