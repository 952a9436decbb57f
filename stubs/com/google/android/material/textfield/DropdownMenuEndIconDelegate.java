// Stand-in for Material's dropdown menu end icon delegate, whose icon click the app forwards; the stand-in draws no icon.
package com.google.android.material.textfield;

public class DropdownMenuEndIconDelegate {
    public void showHideDropdown() {
    }
}
