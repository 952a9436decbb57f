// Stand-in for androidx.profileinstaller's ProfileInstallReceiver: a receiver whose result code the install callback sets.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {

    // No profile is installed here: the broadcast keeps its default result.
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
