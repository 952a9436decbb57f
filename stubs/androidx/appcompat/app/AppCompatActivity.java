// Stand-in for AppCompat's activity base (AppCompatActivity): a framework Activity with the support action bar calls.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarWidgetWrapper;

public class AppCompatActivity extends Activity {

    private ToolbarActionBar supportActionBar;

    // The toolbar becomes the framework action bar, so the options menu is built into it.
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        this.supportActionBar = toolbar == null ? null : new ToolbarActionBar(new ToolbarWidgetWrapper(toolbar), getWindow().getCallback(), getActionBar());
    }

    public ActionBar getSupportActionBar() {
        return this.supportActionBar;
    }

    // Up from the action bar: the framework's parent-activity navigation unless a subclass handles it.
    public boolean onSupportNavigateUp() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }
}
