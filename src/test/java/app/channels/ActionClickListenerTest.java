package app.channels;

import static org.junit.Assert.*;

import android.content.Context;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.datepicker.m_2;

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
        v5.d_2 clear = new v5.d_2() { public void p() { calls[0]++; } };
        new ActionClickListener(4, clear).onClick(null);
        clear.i = new EditText(ctx);
        clear.i.setText("abc");
        Editable text = clear.i.getText();
        new ActionClickListener(4, clear).onClick(null);
        assertSame(text, clear.i.getText());
        assertEquals("", text.toString());

        v5.t_2 toggle = new v5.t_2() { public void p() { calls[0]++; } };
        toggle.f = new EditText(ctx);
        toggle.f.setText("secret");
        toggle.f.setSelection(3);
        ActionClickListener eye = new ActionClickListener(6, toggle);
        eye.onClick(null);
        assertTrue(toggle.f.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, toggle.f.getSelectionEnd());
        eye.onClick(null);
        assertNull(toggle.f.getTransformationMethod());
        assertEquals(3, toggle.f.getSelectionEnd());

        new ActionClickListener(5, new v5.j_2() { public void t() { calls[0] += 10; } }).onClick(null);
        m_2 picker = new m_2() { public void z() { calls[0] += 100; } };
        assertThrows(NullPointerException.class, () -> new ActionClickListener(3, picker).onClick(null));
        assertEquals(113, calls[0]);
    }
}
