/*
 * Home screen that lists platforms in a grid. onCreate sets up the layout and PlatformAdapter only
 * when UrlProvider supplies an API URL, then calls fetchPlatforms. That method sends a GET
 * carrying a timestamp, an HMAC-SHA256 signature of it and two identifying headers, with the
 * response going to a TypedWrapper callback. The menu opens favourites, starts a refresh or opens
 * an external link. refreshPlatforms clears the QueryHandler entries, blocks touches, fades the
 * grid out and posts the next step to run when the fade ends.
 */
package com.veltefen.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.channels.ActivityItemClickListener;
import app.channels.MainClickListener;
import app.channels.MainRunnable;
import app.channels.PlatformAdapter;
import channels.QueryHandler;

import com.veltefen.app.utils.KeyProvider;

import androidx.appcompat.app.AppCompatActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MainActivity extends AppCompatActivity {

    public static final int REQUEST_CODE = 0;
    public PlatformAdapter platformAdapter;
    public RecyclerView platformRecycler;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When UrlProvider.getApiUrl(this) is empty, no layout is set and nothing is fetched.
        if (UrlProvider.getApiUrl(this).isEmpty()) {
            return;
        }
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_main));
        this.platformRecycler = (RecyclerView) findViewById(R.id.platformRecycler);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar_main);
        this.platformRecycler.setLayoutManager(new GridLayoutManager(getResources().getInteger(R.integer.grid_columns)));
        // The adapter starts with an empty list.
        ArrayList platforms = new ArrayList();
        ActivityItemClickListener clickCallback = new ActivityItemClickListener(6, this);
        // The adapter's fields are assigned directly after construction, so it must not be used
        // before these lines run.
        PlatformAdapter adapter = new PlatformAdapter();
        adapter.activity = this;
        adapter.platforms = platforms;
        adapter.contextHolder = clickCallback;
        this.platformAdapter = adapter;
        this.platformRecycler.setAdapter(adapter);
        fetchPlatforms();
    }

    public final void fetchPlatforms() {
        String baseUrl = UrlProvider.getApiUrl(this);
        // Checked again because refreshes may also lead here; without a URL the activity closes
        // instead of sending a request.
        if (baseUrl.isEmpty()) {
            finish();
            return;
        }

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Connect waits up to 15 seconds and read up to 20.
        clientBuilder.connectTimeout(15L, timeUnit);
        clientBuilder.readTimeout(20L, timeUnit);
        OkHttpClient client = clientBuilder.build();
        String key = KeyProvider.getKey();
        // Whole seconds since the epoch; e.g. 5,999 ms becomes 5, and the signature is computed
        // over the decimal string "5".
        long currentTimestamp = System.currentTimeMillis() / 1000;
        String timestampStr = String.valueOf(currentTimestamp);
        String signature = "";

        // the request is signed with an HMAC-SHA256 of the timestamp
        try {
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret_key = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256");
            sha256_HMAC.init(secret_key);
            byte[] hash = sha256_HMAC.doFinal(timestampStr.getBytes(StandardCharsets.UTF_8));
            StringBuilder result = new StringBuilder();
            for (byte b : hash) {
                // Each byte becomes two lowercase hex digits, e.g. -1 gives "ff", so the 32-byte
                // digest yields 64 characters.
                result.append(String.format("%02x", b));
            }
            signature = result.toString();
        } catch (Exception e) {
        }

        // If signing threw, sign stays empty and the request still goes out, e.g. ?ts=5&sign=.
        String finalUrl = baseUrl + "?ts=" + currentTimestamp + "&sign=" + signature;

        Request.Builder builder = new Request.Builder();
        builder.url(finalUrl);
        String packageName = getPackageName();
        // The package name and a fixed client tag are sent as X-Package and X-Client headers.
        builder.addHeader("X-Package", packageName);
        builder.addHeader("X-Client", "veltefen-android");
        Request request = builder.build();
        Call httpCall = client.newCall(request);
        app.support.TypedWrapper callback = new app.support.TypedWrapper(3, this);
        httpCall.enqueue(callback);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_home_menu, menu);
        MenuItem menuItemTelegram = menu.findItem(R.id.action_telegram);
        // Items with an action view get their clicks through these listeners; each one is attached
        // only when the item and its view exist.
        if (menuItemTelegram != null && menuItemTelegram.getActionView() != null) {
            menuItemTelegram.getActionView().setOnClickListener(new MainClickListener(this, 0));
        }
        MenuItem menuItemRefresh = menu.findItem(R.id.action_refresh);
        if (menuItemRefresh != null && menuItemRefresh.getActionView() != null) {
            menuItemRefresh.getActionView().setOnClickListener(new MainClickListener(this, 1));
        }
        MenuItem menuItemFavorites = menu.findItem(R.id.action_favorites);
        if (menuItemFavorites != null && menuItemFavorites.getActionView() != null) {
            menuItemFavorites.getActionView().setOnClickListener(new MainClickListener(this, 2));
        }
        // MainRunnable with 0 runs 200 ms after the menu is built, on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(new MainRunnable(this, 0), 200L);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The same three ids are handled here for selections that arrive as ordinary menu item
        // clicks.
        if (itemId == R.id.action_favorites) {
            Intent i = new Intent(this, FavoritesActivity.class);
            startActivity(i);
            return true;

        }
        if (itemId == R.id.action_refresh) {
            refreshPlatforms();
            return true;

        }
        if (itemId != R.id.action_telegram) {
            return super.onOptionsItemSelected(menuItem);

        }
        // Opens UrlProvider.getUrl(this) in whichever app handles VIEW, if one does.
        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(UrlProvider.getUrl(this)));
        try {
            startActivity(viewIntent);
        } catch (ActivityNotFoundException e) {
        }
        return true;

    }

    public final void refreshPlatforms() {
        ((ConcurrentHashMap) QueryHandler.getInstance().entries).clear();
        // Assumes onCreate got past its URL check; otherwise progressBar and platformRecycler are
        // still null.
        this.progressBar.setVisibility(View.VISIBLE);
        // The window ignores touches until the flag is cleared.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        this.platformRecycler.startAnimation(fadeOut);
        // The follow-up step is delayed by exactly the fade-out duration, so it runs once the grid
        // has faded.
        new Handler(Looper.getMainLooper()).postDelayed(new MainRunnable(this, 1), fadeOut.getDuration());
    }

}
