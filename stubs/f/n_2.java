// Stand-in for AppCompat's activity base (AppCompatActivity): a framework Activity with the support action bar calls.
package f;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import l.a4_2;

public class n_2 extends Activity {

    private p0_2 supportActionBar;

    // The toolbar becomes the framework action bar, so the options menu is built into it.
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        this.supportActionBar = toolbar == null ? null : new p0_2(new a4_2(toolbar), getWindow().getCallback(), getActionBar());
    }

    public p0_2 getSupportActionBar() {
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
