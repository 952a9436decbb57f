// Stand-in for Glide's resource-recycler handler callback: message 1 recycles the resource it carries.
package g3;

import android.os.Handler;
import android.os.Message;

public class f0_2 implements Handler.Callback {
    public f0_2(int kind) {
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            ((c0_2) message.obj).a();
            return true;
        }
        return false;
    }
}
