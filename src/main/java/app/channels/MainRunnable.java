/*
 * Runnable posted for the main activity. Mode 0 gives focus to the first platform row. Any other
 * mode reloads the platforms and ends the loading state: it fades the list in, hides the progress
 * bar and lets the window take touches again.
 */
package app.channels;

import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import com.veltefen.app.MainActivity;
import com.veltefen.app.R;

public final class MainRunnable implements Runnable{

    public final int mode;
    public final MainActivity activity;

    public MainRunnable(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        MainActivity activity = this.activity;
        switch(i) {
            case 0:
                // An empty list has no child 0, so without this check getChildAt would return null
                // and requestFocus would throw.
                if (activity.platformRecycler.getChildCount() > 0) {
                    activity.platformRecycler.getChildAt(0).requestFocus();
                }
                break;
            default:
                activity.fetchPlatforms();

                activity.platformRecycler.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));

                activity.progressBar.setVisibility(View.GONE);

                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

    }
}
