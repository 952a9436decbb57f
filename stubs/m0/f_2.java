// Stand-in for ContentInfoCompat's inner Compat interface: the parts of a received content payload.
package m0;

import android.content.ClipData;
import android.view.ContentInfo;

public interface f_2 {
    ClipData a();

    int o();

    int e();

    ContentInfo j();
}
