/*
 * Robolectric tests cover MainActivity's platform list, which is loaded from the signed API on the
 * local server. loaded polls the main looper until the adapter holds platforms. The tests check
 * the rendered rows and which playlist a tap opens, including the is_m3u flag. They also run the
 * menu actions: the external link, favourites, and a refresh that clears the QueryHandler cache
 * and blocks touch briefly. Finally they feed the TypedWrapper response handler directly with
 * stale, altered, failed and valid answers.
 */
package com.veltefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.channels.Platform;
import app.support.TypedWrapper;

import channels.QueryHandler;

import com.bumptech.glide.Glide;
import com.veltefen.app.utils.KeyProvider;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HexFormat;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static MainActivity loaded() throws InterruptedException {
        TestServer.ensure();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The loop polls for up to 10 seconds, letting the network call finish and its main-thread
        // update run.
        for (long end = System.currentTimeMillis() + 10000; activity.platformAdapter.platforms.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void signedRequestShowsTheDecryptedPlatforms() throws Exception {
        MainActivity activity = loaded();
        // Both platforms are rendered; row 1 is "World TV", and its logo is resolved against the
        // server base.
        assertEquals(2, activity.platformRecycler.getChildCount());
        View row = activity.platformRecycler.getChildAt(1);
        assertEquals("World TV", ((TextView) row.findViewById(R.id.platformName)).getText().toString());
        assertEquals(TestServer.base + "/logos/world.png", Glide.modelOf(row.findViewById(R.id.platformLogo)));
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void tappingAPlatformOpensItsPlaylist() throws Exception {
        MainActivity activity = loaded();
        activity.platformRecycler.getChildAt(0).performClick();
        Intent json = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChannelListActivity.class.getName(), json.getComponent().getClassName());
        assertEquals(TestServer.base + "/playlists/channels.json", json.getStringExtra("platform_url"));
        // A JSON platform leaves the is_m3u extra out entirely, while the M3U platform sets it to
        // true.
        assertTrue(!json.hasExtra("is_m3u"));
        activity.platformRecycler.getChildAt(1).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("is_m3u", false));
    }

    @Test
    public void menuActionsRunFromItemsAndTheirActionViews() throws Exception {
        MainActivity activity = loaded();
        Menu menu = ((android.widget.Toolbar) activity.findViewById(R.id.toolbar_main)).getMenu();
        menu.findItem(R.id.action_telegram).getActionView().performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(activity.getString(R.string.telegram_url), view.getDataString());
        // From here on, Robolectric throws when no activity resolves a started intent. The second
        // click must not crash, and onOptionsItemSelected still reports the item as handled.
        shadowOf(activity.getApplication()).checkActivities(true);
        menu.findItem(R.id.action_telegram).getActionView().performClick();
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_telegram)));
        activity.onOptionsItemSelected(menu.findItem(R.id.action_favorites));
        assertEquals(FavoritesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ((Map) QueryHandler.getInstance().entries).put("http://cached", "body");
        activity.platformAdapter.platforms.clear();
        menu.findItem(R.id.action_refresh).getActionView().performClick();
        assertTrue(((Map) QueryHandler.getInstance().entries).isEmpty());
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        // During the refresh the window ignores touches. The flag is cleared within 300 ms of
        // looper time, while the platforms are reloaded in the background.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        for (long end = System.currentTimeMillis() + 10000; activity.platformAdapter.platforms.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, activity.platformAdapter.platforms.size());
    }

    @Test
    public void staleUndecryptableOrFailedAnswersAreDropped() throws Exception {
        MainActivity activity = loaded();
        activity.platformAdapter.platforms.clear();
        // The request is built the way the app signs it: ts in whole seconds, an HMAC-SHA256 of
        // its decimal text keyed with KeyProvider's key, hex-encoded as sign, and sent with the
        // X-Package and X-Client headers. This gives a real encrypted answer to replay.
        long ts = System.currentTimeMillis() / 1000;
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(KeyProvider.getKey().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        String sign = HexFormat.of().formatHex(mac.doFinal(String.valueOf(ts).getBytes(StandardCharsets.UTF_8)));
        String answer = new OkHttpClient().newCall(new Request.Builder()
                .url(TestServer.base + "/api/platforms?ts=" + ts + "&sign=" + sign)
                .header("X-Package", "com.veltefen.app").header("X-Client", "veltefen-android").build())
                .execute().body().string();
        TypedWrapper handler = new TypedWrapper(3, activity);
        // An answer whose ts is 61 seconds older, one with a replaced tag, and a status of 500 are
        // each dropped, leaving the list empty after the looper runs.
        handler.onResponse(null, response(200, new JSONObject(answer).put("ts", ts - 61).toString()));
        handler.onResponse(null, response(200, new JSONObject(answer).put("tag", "AAAAAAAAAAAAAAAAAAAAAA==").toString()));
        handler.onResponse(null, response(500, answer));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.platformAdapter.platforms.isEmpty());
        // The unmodified answer is accepted, and its first platform is "News Hub".
        handler.onResponse(null, response(200, answer));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("News Hub", ((Platform) activity.platformAdapter.platforms.get(0)).getName());
    }

    static Response response(int code, String body) {
        // OkHttp's builder requires a request, protocol, code and message. The body has no media
        // type.
        return new Response.Builder().request(new Request.Builder().url(TestServer.base).build())
                .protocol(Protocol.HTTP_1_1).code(code).message("-").body(ResponseBody.create(body, null)).build();
    }
}
