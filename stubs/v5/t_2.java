// Stand-in for Material's password-toggle end icon delegate: the field whose masking is toggled.
package v5;

import android.widget.EditText;

public class t_2 {
    public EditText f;

    // Refreshes the end icon; the stand-in draws no icon.
    public void p() {
    }
}
