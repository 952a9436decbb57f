/*
 * Starts the local API server on the port from the app's own API URL, then launches MainActivity
 * under Robolectric. It waits for the platform list to fill and prints each row's name and logo
 * model, and it stops the server whether or not launching succeeds.
 */
package com.veltefen.app;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/**
 * The README's start command: does the host's part. Robolectric launches MainActivity with the
 * stand-in API server running on this machine and prints each platform row of the first screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // The port comes from the URL the app itself will call, so server and app agree without a
        // second setting.
        ApiServer server = ApiServer.start(Uri.parse(UrlProvider.getApiUrl(RuntimeEnvironment.getApplication())).getPort());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView rows = activity.platformRecycler;
            // Polls for up to 10 seconds; work posted to the main looper only runs when
            // Robolectric idles it, so each 50 ms sleep is followed by an idle.
            for (long end = System.currentTimeMillis() + 10000; rows.getChildCount() == 0 && System.currentTimeMillis() < end; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // If the deadline passes with no rows, nothing is printed and the method still returns
            // normally.
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView name = rows.getChildAt(i).findViewById(R.id.platformName);
                System.out.println("Platform: " + name.getText() + "  logo "
                        + Glide.modelOf(rows.getChildAt(i).findViewById(R.id.platformLogo)));
            }
        } finally {
            // In finally, so the server is stopped even when launching or printing throws.
            server.stop();
        }
    }
}
