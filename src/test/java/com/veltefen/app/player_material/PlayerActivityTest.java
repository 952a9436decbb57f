/*
 * Robolectric tests for PlayerActivity load channels through ItemCache.items and the current_index
 * extra. They reach the ExoPlayer through the private "engine" field and read Firebase events from
 * the measurement client's list, which is emptied before each test. tap sends real touch events
 * through the window, so hit-testing picks the view. The tests cover building sources from JSON
 * and M3U data (DASH with clear-key DRM, headers, preferred audio), the control bar, the quality
 * dialog and status text. They also cover control fading, picture-in-picture and analytics across
 * the lifecycle, TV back handling while locked, and window and system-bar setup.
 */
package com.veltefen.app.player_material;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.media3.common.*;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import app.channels.ItemCache;
import app.player.DrmSessionProvider;
import app.player.PlayerHolder;

import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.veltefen.app.R;

import http.RequestConfig;

import java.time.Duration;
import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /**
     * Both channels are lenient JSON that org.json accepts. A gives only a url, and the
     * "{name:'X'}" case shows that a channel without a type is treated as HLS. B sets type mp4 and
     * uses stream_url.
     */
    static final String A = "{id:'1',name:'A',url:'http://h/a.m3u8'}", B = "{id:'2',name:'B',type:'mp4',stream_url:'http://h/b.mp4'}";
    List<LogEventTask> ev;

    @Before
    public void clear() {
        // This keeps a reference to the client's event list and clears it, so each test sees only
        // its own events.
        ev = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).measurementClient.events;
        ev.clear();
    }

    ActivityController<PlayerActivity> ctl(int i, String... ch) {
        // The activity reads its channel and neighbours from this static list, so it is replaced
        // before each activity is built.
        ItemCache.items = new ArrayList<>(Arrays.asList(ch));
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("current_index", i);
        return Robolectric.buildActivity(PlayerActivity.class, in).setup();
    }

    PlayerActivity start(int i, String... ch) {
        return ctl(i, ch).get();
    }

    static ExoPlayer player(PlayerActivity a) {
        return ((PlayerHolder) ReflectionHelpers.getField(a, "engine")).player;
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PlayerSettings", 0);
    }

    List<String> names() {
        List<String> n = new ArrayList<>();
        for (LogEventTask e : ev) n.add(e.name);
        return n;
    }

    static String url(ExoPlayer p) {
        // This is the URI of the media item that the player's current source was built from, so it
        // changes when the channel changes.
        return p.mediaSource.mediaItem.localConfiguration.uri.toString();
    }

    static void idle(long ms) {
        // Runs main-looper tasks due within ms, advancing the clock, which fires delayed hides and
        // timeouts.
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    // A finger's tap at this point of the window.
    static void tap(View root, float x, float y) {
        // Unlike performClick, dispatching down and up through the root exercises touch routing
        // and overlays. idle(0) then runs any posted work.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
    }

    static void tap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Taps the centre of the view in window coordinates.
        tap(v.getRootView(), at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
    }

    @Test
    public void loadChannel() throws Exception {
        // The saved audio language becomes the player's preferred audio language on load.
        prefs().edit().putString("selected_audio_lang", "fr").commit();
        // The .mpd URL yields a DashMediaSource. #EXTVLCOPT http-referrer becomes the Referer
        // header, and the #KODIPROP license_key pair feeds the clear-key DRM.
        String m3u = "#EXTINF:-1,Sport\n#EXTVLCOPT:http-referrer=http://r/\n#KODIPROP:inputstream.adaptive.license_key=0a0b:0c0d\nhttp://h/s.mpd";
        ExoPlayer p = player(start(0, new org.json.JSONObject().put("raw_m3u_block", m3u).toString()));
        DashMediaSource s = (DashMediaSource) p.mediaSource;
        assertEquals("http://h/s.mpd", url(p));
        String keys = new String(((DrmSessionProvider) s.drmSessionManagerProvider).sessionManager.callback.keyResponse, "UTF-8");
        // The key id and key from license_key appear, re-encoded, in the clear-key response.
        assertTrue(keys, keys.contains("\"kid\":\"Cgs\",\"k\":\"DA0\""));
        Map<?, ?> h = (Map<?, ?>) ((RequestConfig) s.dataSourceFactory).headers.m;
        assertEquals("http://r/", h.get("Referer"));
        assertTrue(((String) h.get("User-Agent")).startsWith("com.veltefen.app/"));
        assertEquals(List.of("fr"), p.getTrackSelectionParameters().preferredAudioLanguages);
        // Loading logs "channel_view_start" first, with the channel name.
        assertEquals("channel_view_start", ev.get(0).name);
        assertEquals("Sport", ev.get(0).params.getString("channel_name"));
        // "headers" entries win over the dedicated fields and keep their own key too
        p = player(start(0, "{url:'http://h/x.m3u8',user_agent:'UA',cookie:'c=1',origin:'http://o1',headers:{origin:'http://o2'}}"));
        h = (Map<?, ?>) ((RequestConfig) p.mediaSource.dataSourceFactory).headers.m;
        assertEquals(Map.of("User-Agent", "UA", "Cookie", "c=1", "Origin", "http://o2", "origin", "http://o2"), h);
        // A channel with no URL toasts the error and finishes the activity.
        PlayerActivity bad = start(0, "{name:'X'}");
        assertEquals("Error loading channel: No URL found for HLS", ShadowToast.getTextOfLatestToast());
        assertTrue(bad.isFinishing());
    }

    @Test
    public void controls() {
        PlayerActivity a = start(0, A, B);
        View lock = a.findViewById(R.id.btn_lock), unlock = a.findViewById(R.id.btn_unlock), group = a.findViewById(R.id.unlocked_controls);
        int width = lock.getRootView().getWidth();
        // Each control must have a non-zero width and lie fully within the window width, so the
        // bar fits on screen.
        for (int id : new int[]{R.id.btn_lock, R.id.btn_prev_channel, R.id.exo_play_pause, R.id.btn_next_channel,
                R.id.btn_quality, R.id.btn_resize, R.id.btn_fullscreen, R.id.btn_favorite}) {
            View b = a.findViewById(id);
            int[] at = new int[2];
            b.getLocationInWindow(at);
            assertTrue(at[0] >= 0 && at[0] + b.getWidth() <= width && b.getWidth() > 0);
        }
        tap(a.findViewById(R.id.exo_play_pause));
        assertFalse(player(a).getPlayWhenReady());
        // Lock hides the whole unlocked group and shows only the unlock button; unlock reverses
        // this.
        tap(lock);
        assertEquals(View.GONE, group.getVisibility());
        assertEquals(View.VISIBLE, unlock.getVisibility());
        unlock.performClick();
        assertEquals(View.VISIBLE, group.getVisibility());
        assertEquals(View.GONE, unlock.getVisibility());
        PlayerView pv = a.findViewById(R.id.playerView);
        View resize = a.findViewById(R.id.btn_resize);
        // Each click advances the resize mode and toasts its name. Four clicks from the start end
        // at Fill, and a new activity starts in Fill, so the mode is stored.
        for (String m : new String[]{"Fill", "Zoom", "Fit", "Fill"}) {
            resize.performClick();
            assertEquals(m, ShadowToast.getTextOfLatestToast());
        }
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, pv.getResizeMode());
        // In portrait, the fullscreen button requests sensor landscape.
        a.findViewById(R.id.btn_fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, a.getRequestedOrientation());
        View fav = a.findViewById(R.id.btn_favorite), prev = a.findViewById(R.id.btn_prev_channel), next = a.findViewById(R.id.btn_next_channel);
        // Favouriting stores the channel's exact JSON string in favorite_channels.
        tap(fav);
        assertTrue(fav.isSelected());
        assertEquals(Set.of(A), prefs().getStringSet("favorite_channels", null));
        assertFalse(prev.isEnabled());
        // At index 0 prev is disabled. A second next at the last channel leaves B playing with
        // next disabled.
        next.performClick();
        next.performClick();
        assertEquals("http://h/b.mp4", url(player(a)));
        // The favourite state follows the current channel: it is off for B and back on when
        // returning to A.
        assertFalse(fav.isSelected());
        assertFalse(next.isEnabled());
        prev.performClick();
        assertEquals("http://h/a.m3u8", url(player(a)));
        assertTrue(fav.isSelected() && next.isEnabled() && !prev.isEnabled());
        fav.performClick();
        assertEquals(Set.of(), prefs().getStringSet("favorite_channels", null));
        PlayerView again = start(0, A).findViewById(R.id.playerView);
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, again.getResizeMode());
    }

    static Format f(String mime, int height, String lang) {
        // Two channels make every audio label end in "Stereo".
        return new Format.Builder().setSampleMimeType(mime).setHeight(height).setLanguage(lang).setChannelCount(2).build();
    }

    static List<String> labels(Dialog d) {
        ViewGroup rv = d.findViewById(R.id.quality_recycler_view);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) l.add(((TextView) rv.getChildAt(i)).getText().toString());
        return l;
    }

    static Dialog open(PlayerActivity a, int tab) {
        // The quality button opens the dialog, and clicking a tab's child view selects it: tab 0
        // is video, tab 1 is audio.
        a.findViewById(R.id.btn_quality).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((ViewGroup) d.findViewById(R.id.tab_layout)).getChildAt(tab).performClick();
        return d;
    }

    static Dialog pick(PlayerActivity a, int tab, int row) {
        Dialog d = open(a, tab);
        ((ViewGroup) d.findViewById(R.id.quality_recycler_view)).getChildAt(row).performClick();
        return d;
    }

    // The row that a reopened dialog checks on this tab.
    static int checked(PlayerActivity a, int tab) {
        Dialog d = open(a, tab);
        // The views of the dismissed dialog stay inflated, so the checked RadioButton can still be
        // read.
        d.dismiss();
        ViewGroup rv = d.findViewById(R.id.quality_recycler_view);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (((android.widget.RadioButton) rv.getChildAt(i)).isChecked()) return i;
        }
        return -1;
    }

    @Test
    public void qualityDialog() {
        PlayerActivity a = start(0, A);
        ExoPlayer p = player(a);
        // The 480p group is unsupported, which is why its boolean arrays are all false, so it
        // never appears in the list.
        TrackGroup v = new TrackGroup(f("video/avc", 720, null), f("video/avc", 1080, null));
        TrackGroup au = new TrackGroup(f("audio/mp4a-latm", -1, "en"), f("audio/mp4a-latm", -1, "fr"));
        boolean[] yes = {true, true}, first = {true, false};
        p.setCurrentTracks(new Tracks(List.of(new Tracks.Group(v, yes, first),
                new Tracks.Group(new TrackGroup(f("video/avc", 480, null)), new boolean[1], new boolean[1]), new Tracks.Group(au, yes, first))));
        // Rows are Auto, None, then the tracks. Row 3 is 1080p, so OK sets an override for index 1
        // of group v and dismisses the dialog.
        Dialog d = pick(a, 0, 3);
        assertEquals(List.of("Auto", "None", "720p", "1080p"), labels(d));
        d.findViewById(R.id.ok_button).performClick();
        assertFalse(d.isShowing());
        assertEquals(List.of(1), p.getTrackSelectionParameters().overrides.get(v).trackIndices);
        assertEquals(3, checked(a, 0));
        // Picking French stores "fr" and overrides index 1 of the audio group. Both tabs then
        // reopen checked on row 3.
        d = pick(a, 1, 3);
        assertEquals(List.of("Auto", "None", "English - Stereo", "French - Stereo"), labels(d));
        d.findViewById(R.id.ok_button).performClick();
        assertEquals("fr", prefs().getString("selected_audio_lang", null));
        assertEquals(List.of(1), p.getTrackSelectionParameters().overrides.get(au).trackIndices);
        assertEquals(List.of(3, 3), List.of(checked(a, 1), checked(a, 0)));
        // Auto on audio removes the stored language and the audio override.
        pick(a, 1, 0).findViewById(R.id.ok_button).performClick();
        assertFalse(prefs().contains("selected_audio_lang"));
        assertFalse(p.getTrackSelectionParameters().overrides.containsKey(au));
        assertEquals(0, checked(a, 1));
        // None on video disables the video track type and leaves no overrides. Cancel afterwards
        // keeps the parameters unchanged.
        pick(a, 0, 1).findViewById(R.id.ok_button).performClick();
        TrackSelectionParameters t = p.getTrackSelectionParameters();
        assertEquals(Set.of(C.TRACK_TYPE_VIDEO), t.disabledTrackTypes);
        assertTrue(t.overrides.isEmpty());
        assertEquals(1, checked(a, 0));
        d = pick(a, 0, 0);
        d.findViewById(R.id.cancel_button).performClick();
        assertFalse(d.isShowing());
        assertEquals(t, p.getTrackSelectionParameters());
    }

    @Test
    public void stateAndErrors() {
        PlayerActivity a = start(0, A);
        ExoPlayer p = player(a);
        TextView st = a.findViewById(R.id.statusText);
        View bar = a.findViewById(R.id.progressBar);
        // Before READY, the status reads "Loading..." beside the progress bar. READY hides both,
        // and an error shows "Error: " plus its message without the bar.
        assertEquals("Loading...", st.getText().toString());
        assertTrue(st.isShown() && bar.isShown());
        p.setPlaybackState(Player.STATE_READY);
        assertEquals(View.GONE, st.getVisibility());
        assertEquals(View.GONE, bar.getVisibility());
        p.setPlayerError(new PlaybackException("boom", null, 0));
        assertEquals("Error: boom", st.getText().toString());
        assertEquals(View.VISIBLE, st.getVisibility());
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    @Config(instrumentedPackages = {"app.player", "com.veltefen.app.player_material"})
    public void lifecycle() {
        ActivityController<PlayerActivity> c = ctl(0, A);
        PlayerActivity a = c.get();
        ExoPlayer p = player(a);
        assertTrue(p.getPlayWhenReady());
        View ctrl = a.findViewById(R.id.exo_controller);
        // Controls start fully shown and fade to alpha 0 after 2000 ms. Each tap on the video
        // toggles them.
        assertEquals(1f, ctrl.getAlpha(), 0);
        idle(2000);
        assertEquals(0f, ctrl.getAlpha(), 0);
        View video = a.findViewById(R.id.playerView);
        tap(video);
        assertEquals(1f, ctrl.getAlpha(), 0);
        tap(video);
        assertEquals(0f, ctrl.getAlpha(), 0);
        tap(video);
        // Leaving before READY does not enter picture-in-picture. After READY and 1000 ms, leaving
        // does.
        c.userLeaving();
        assertFalse(a.isInPictureInPictureMode());
        p.setPlaybackState(Player.STATE_READY);
        idle(1000);
        c.userLeaving();
        assertTrue(a.isInPictureInPictureMode());
        ev.clear();
        c.pause().stop();
        // Stopping logs watch time and then activity time. The value 3 matches the 2000 ms and
        // 1000 ms idled since the start.
        assertEquals(List.of("channel_watch_time", "player_activity_time"), names());
        assertEquals(3, ev.get(0).params.getLong("value"));
        // In picture-in-picture, stopping keeps playback going and the player alive, and start
        // logs a new view start.
        assertTrue(p.isPlaying() && !p.released);
        ev.clear();
        c.start();
        assertEquals(List.of("channel_view_start"), names());
        // Outside picture-in-picture, stop pauses without releasing, and start resumes. Next
        // switches the source on the same player, and destroy releases it and clears the engine's
        // player to null.
        c = ctl(0, A, B);
        p = player(c.get());
        c.pause().stop();
        assertFalse(p.getPlayWhenReady() || p.released);
        c.start();
        assertTrue(p.getPlayWhenReady());
        c.get().findViewById(R.id.btn_next_channel).performClick();
        assertEquals("http://h/b.mp4", url(p));
        c.pause().stop().destroy();
        assertTrue(p.released);
        assertNull(player(c.get()));
    }

    @Test
    public void tvBackWhileLocked() {
        // As a TV device, back finishes at once when unlocked.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        PlayerActivity a = start(0, A);
        a.onBackPressed();
        assertTrue(a.isFinishing());
        shadowOf(a).resetIsFinishing();
        a.findViewById(R.id.btn_lock).performClick();
        // While locked, the first back only toasts. After 2000 ms the lock still holds; one more
        // press leaves the activity open, and the press after it finishes it.
        a.onBackPressed();
        assertEquals("Press BACK again to exit", ShadowToast.getTextOfLatestToast());
        idle(2000);
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_unlock).getVisibility());
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void window() {
        // With HDR reported on the display, the activity asks for an HDR color mode and short-edge
        // cutout layout, and hides the system bars, which a swipe shows transiently.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setDisplayHdrCapabilities(Display.DEFAULT_DISPLAY, 1000f, 500f, 0.1f, Display.HdrCapabilities.HDR_TYPE_HDR10);
        PlayerActivity a = start(0, A);
        Window w = a.getWindow();
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, w.getAttributes().layoutInDisplayCutoutMode);
        assertEquals(ActivityInfo.COLOR_MODE_HDR, w.getColorMode());
        WindowInsetsController ic = w.getInsetsController();
        int bars = WindowInsets.Type.systemBars();
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, ic.getSystemBarsBehavior());
        assertEquals(0, ic.getRequestedVisibleTypes() & bars);
        View full = a.findViewById(R.id.btn_fullscreen);
        // In landscape, fullscreen requests portrait. A portrait configuration change requests all
        // types in mask 7 as visible again and unselects the button.
        full.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        Configuration cfg = new Configuration(a.getResources().getConfiguration());
        cfg.orientation = Configuration.ORIENTATION_PORTRAIT;
        a.onConfigurationChanged(cfg);
        assertEquals(7, ic.getRequestedVisibleTypes() & 7);
        assertFalse(full.isSelected());
    }
}
