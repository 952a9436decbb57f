// Stand-in for AndroidX's AccessibilityViewCommand: an accessibility action run on a view.
package n0;

import android.view.View;

public interface t_2 {
    boolean a(View view);
}
