/*
 * Click handler for the main screen whose action depends on mode. Mode 0 opens the URL from
 * UrlProvider in another app, 1 refreshes the platform list, and any other value starts
 * FavoritesActivity.
 */
package app.channels;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.veltefen.app.FavoritesActivity;
import com.veltefen.app.MainActivity;
import com.veltefen.app.UrlProvider;

public final class MainClickListener implements View.OnClickListener {



    public final int mode;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int i = this.mode;
        MainActivity activity = this.activity;
        switch(i) {
            case 0:
                // Nothing opens when no installed app handles this view intent.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(UrlProvider.getUrl(activity))));
                } catch (ActivityNotFoundException e) {
                }
                break;
            case 1:

                activity.refreshPlatforms();
                break;
            // Any mode other than 0 and 1 lands here, so a new action needs its own case above
            // this one.
            default:
                activity.startActivity(new Intent(activity, FavoritesActivity.class));
        }

    }
}
