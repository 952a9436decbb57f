/*
 * Checks ActionClickListener's kinds on Robolectric. Kind 4 empties the clear-text delegate's
 * field, kind 6 toggles password masking, kind 5 calls showHideDropdown, and kind 3 calls the
 * picker's onButtonClick. The shared counter adds 1 per icon refresh, 10 per dropdown and 100 per
 * picker click.
 */
package app.channels;

import static org.junit.Assert.*;

import android.content.Context;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.datepicker.DatePickerButtonTarget;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionClickListenerTest {
    @Test
    public void endIconAndPickerClicks() {
        Context ctx = RuntimeEnvironment.getApplication();
        int[] calls = {0};
        ClearTextEndIconDelegate clear = new ClearTextEndIconDelegate() { public void refreshIconState() { calls[0]++; } };
        // With editText still null, this click must not throw.
        new ActionClickListener(4, clear).onClick(null);
        clear.editText = new EditText(ctx);
        clear.editText.setText("abc");
        Editable text = clear.editText.getText();
        new ActionClickListener(4, clear).onClick(null);
        // The same Editable object remains, so clearing empties the text in place rather than
        // replacing it.
        assertSame(text, clear.editText.getText());
        assertEquals("", text.toString());

        PasswordToggleEndIconDelegate toggle = new PasswordToggleEndIconDelegate() { public void refreshIconState() { calls[0]++; } };
        toggle.editText = new EditText(ctx);
        toggle.editText.setText("secret");
        toggle.editText.setSelection(3);
        ActionClickListener eye = new ActionClickListener(6, toggle);
        eye.onClick(null);
        assertTrue(toggle.editText.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The cursor stays at 3 across both toggles.
        assertEquals(3, toggle.editText.getSelectionEnd());
        eye.onClick(null);
        assertNull(toggle.editText.getTransformationMethod());
        assertEquals(3, toggle.editText.getSelectionEnd());

        new ActionClickListener(5, new DropdownMenuEndIconDelegate() { public void showHideDropdown() { calls[0] += 10; } }).onClick(null);
        DatePickerButtonTarget picker = new DatePickerButtonTarget() { public void onButtonClick() { calls[0] += 100; } };
        // The picker's callback runs, since its 100 is counted below, even though the click then
        // throws NullPointerException.
        assertThrows(NullPointerException.class, () -> new ActionClickListener(3, picker).onClick(null));
        // The total 113 is 100 from the picker, 10 from the dropdown and 3 icon refreshes across
        // the four clear and toggle clicks.
        assertEquals(113, calls[0]);
    }
}
