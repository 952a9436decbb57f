// Stand-in for a Material date picker part whose button click the app forwards; nothing to pick in the stand-in.
package com.google.android.material.datepicker;

public class DatePickerButtonTarget {
    public void onButtonClick() {
    }
}
