/*
 * Fills MainActivity's platform list on the UI thread. The adapter's list is cleared and refilled
 * from the decoded platforms, notifyDataSetChanged redraws the rows, and the progress bar is
 * hidden.
 */
package app.channels;

import android.view.View;

import app.support.TypedWrapper;

import com.veltefen.app.MainActivity;

import java.util.List;

/**
 * Kind 6: on the UI thread, puts the decoded platforms into MainActivity's list and hides the
 * progress bar.
 */
public final class ShowPlatformsRunnable implements Runnable {
    public final TypedWrapper owner;
    public final int kind;
    public final List platforms;

    public ShowPlatformsRunnable(TypedWrapper owner, int kind, List platforms) {
        this.owner = owner;
        this.kind = kind;
        this.platforms = platforms;
    }

    @Override
    public void run() {
        // The wrapper's target must be a MainActivity, or this cast throws.
        MainActivity activity = (MainActivity) this.owner.target;
        activity.platformAdapter.platforms.clear();
        activity.platformAdapter.platforms.addAll(this.platforms);
        activity.platformAdapter.notifyDataSetChanged();
        activity.progressBar.setVisibility(View.GONE);
    }
}
