/*
 * Plays one channel at a time from a cached list of JSON channel entries in a Media3 ExoPlayer,
 * with controls for lock, track quality, resize mode, rotation, favorites and previous/next
 * navigation. onCreate builds the player and track selector, wires the controls and the player
 * listener, and then calls loadChannel. loadChannel parses the current entry, expanding an
 * embedded M3U block when one is present, merges its HTTP headers, restores the saved audio
 * language and hands everything to StreamLoader. Lifecycle callbacks pause or resume playback
 * depending on the API level, report watch time through ChannelAnalytics, and release the player
 * in onDestroy. Phones and leanback (TV) devices get different controller behavior, and public
 * static entry points let the separate listener and runnable classes reach the private handlers.
 */
package com.veltefen.app.player_material;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Rational;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.OptIn;
import androidx.constraintlayout.widget.Group;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;
import androidx.media3.decoder.ffmpeg.FfmpegLibrary;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.channels.ActionClickListener;
import app.channels.ItemCache;
import app.channels.QualityAdapter;
import app.channels.TrackItem;

import app.player.ChannelAnalytics;
import app.player.PlayerActionRunnable;
import app.player.PlayerClickListener;
import app.player.PlayerEventListener;
import app.player.PlayerHolder;
import app.player.PlayerTouchListener;
import app.player.PlayerUtils;
import app.player.SourceSelectionListener;
import app.player.StreamLoader;

import com.veltefen.app.R;
import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import compat.PipCompat;

import parser.M3uParser;

import ui.BaseActivity;

import http.RequestConfig;
import http.RequestHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import insets.SystemUiHelperApi30;
import insets.SystemUiHelperLegacy;
import insets.WindowInsetsHelper;
import insets.WindowInsetsHelperApi23;
import insets.WindowInsetsHelperApi26;

import org.json.JSONObject;

import collect.ImmutableListHelper;

/**
 * The engine holder keeps the player and its track selector together, so onDestroy can release the
 * player and clear both references in one place.
 */
public class PlayerActivity extends BaseActivity {

    /**
     * One preference file holds three values: the favorite set, the resize mode and the preferred
     * audio language.
     */
    private static final String PREFS_NAME = "PlayerSettings";
    private static final String KEY_SELECTED_AUDIO_LANG = "selected_audio_lang";
    /**
     * The favorite set stores each channel's whole JSON entry string rather than an id, so a
     * channel counts as a favorite only while its entry string is identical.
     */
    private static final String KEY_FAVORITE_CHANNELS = "favorite_channels";
    private static final String KEY_RESIZE_MODE = "resize_mode";

    private SharedPreferences sharedPreferences;
    /**
     * This is a mutable copy of the stored set. toggleFavorite edits it and writes the whole set
     * back on each change.
     */
    private Set<String> favoriteChannels;

    private PlayerHolder engine;
    private PlayerView playerView;
    private ProgressBar progressBar;
    private TextView statusText;

    /**
     * isLocked is flipped by toggleLock. On TV, while it is true, BACK needs two presses.
     * backPressedOnce records the first press and is cleared by resetBackPressed or by unlocking.
     */
    private boolean isLocked = false;
    private boolean backPressedOnce = false;
    private Handler backPressHandler = new Handler(Looper.getMainLooper());

    // Buttons / UI
    private ImageButton btnLock, btnUnlock, btnQuality, btnResize, btnFullscreen, btnFavorite, btnPrevChannel, btnNextChannel;
    /**
     * While the player is locked this group is hidden, leaving btnUnlock as the only visible lock
     * control.
     */
    private Group unlockedControls;

    // Phone overlay controller
    private View phoneControllerView;
    /**
     * The handler and runnable are created lazily by startAutoHideTimer and then reused, so
     * cancelAutoHideTimer can remove the exact runnable instance that was posted.
     */
    private Handler autoHideHandler;
    private Runnable autoHideRunnable;

    // Channel data
    private String channelJsonString;
    /**
     * This is the shared ItemCache.items list. currentIndex points into it, and only
     * navigateChannel moves it after startup.
     */
    private ArrayList<String> playableJsonList;
    private int currentIndex;
    private ChannelAnalytics xStat;
    /**
     * Holds the data of the channel now loaded, taken from the M3U block when that parse
     * succeeded. onStart uses it to restart the channel view after the activity returns to the
     * foreground.
     */
    private JSONObject currentChannelData;


    @OptIn(markerClass = UnstableApi.class)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        // Any exception from the reflective call is swallowed, so a missing or failing FFmpeg
        // extension does not stop the activity from starting.
        try {
            // Loads the FFmpeg extension through reflection
            FfmpegLibrary.class.getMethod("isAvailable").invoke(null);
        } catch (Exception e) {
        }

        // The analytics wrapper is created before any code that reads xStat, including onStart,
        // onStop and loadChannel.
        xStat = new ChannelAnalytics(FirebaseAnalytics.getInstance(this));

        setupWindow();

        sharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // The stored set is copied into a new HashSet, because the set returned by
        // SharedPreferences must not be modified in place.
        favoriteChannels = new HashSet<>(sharedPreferences.getStringSet(KEY_FAVORITE_CHANNELS, new HashSet<>()));

        playerView = findViewById(R.id.playerView);
        playerView.findViewById(R.id.btn_prev_channel);
        playerView.findViewById(R.id.btn_next_channel);
        progressBar = playerView.findViewById(R.id.progressBar);
        statusText = findViewById(R.id.statusText);
        
        if (playerView == null) {
            toast("Player view not found.");
            finish();
            return;
        }

        // The same DefaultTrackSelector instance is passed to the builder and kept on engine.
        engine = new PlayerHolder();
        engine.trackSelector = new DefaultTrackSelector(this);
        // EXTENSION_RENDERER_MODE_PREFER ranks extension renderers, such as FFmpeg, ahead of the
        // platform decoders when both can handle a format.
        DefaultRenderersFactory renderersFactory =
                new DefaultRenderersFactory(this)
                        .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);

        engine.player = new ExoPlayer.Builder(this)
                .setRenderersFactory(renderersFactory)
                .setTrackSelector(engine.trackSelector)
                .build();

        if (engine.player != null) {
            playerView.setPlayer(engine.player);
        }

        // The channel list comes from the shared ItemCache, not the intent. The intent only
        // carries the start position in the current_index extra, which defaults to 0.
        playableJsonList = ItemCache.items;
        currentIndex = getIntent().getIntExtra("current_index", 0);

        // With no channels there is nothing to play, so the activity closes before any control or
        // listener is set up.
        if (playableJsonList == null || playableJsonList.isEmpty()) {
            finish();
            return;
        }
        channelJsonString = playableJsonList.get(currentIndex);
        currentIndex = getIntent().getIntExtra("current_index", 0);
        if (playableJsonList == null) {
            playableJsonList = new ArrayList<>();
            playableJsonList.add(channelJsonString);
            currentIndex = 0;
        }

        // Controls are bound before loadChannel so the buttons it updates already exist. The
        // player listener is added before the stream loads, so it sees the first buffering and
        // ready states.
        setupControls();
        setupPlayerListeners();

        loadChannel(channelJsonString);
    }

    @OptIn(markerClass = UnstableApi.class)
    private void setupWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            androidx.emoji2.text.WindowCutoutHelper.useShortEdgesCutout(getWindow().getAttributes());
        }

        // Applies the system-bar layout for the orientation the activity starts in. Later
        // orientation changes go through onConfigurationChanged.
        int orientation = getResources().getConfiguration().orientation;
        applyOrientationSettings(orientation);

        // The window color-mode change is attempted only on API 26 and above, and only when the
        // default display reports HDR capability.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Display display = getWindowManager().getDefaultDisplay();
            if (display != null && display.isHdr()) {
                androidx.media3.common.util.WindowColorModeHelper.setHdrColorMode(getWindow());
            }
        }
    }

    @OptIn(markerClass = UnstableApi.class)
    @Override
    public void onStop() {
        // Reports channel watch time first, then the time the activity was visible since onStart
        // stamped lastReportMillis.
        super.onStop();

        // --- Watch time tracking (PlayerActivity duration) ---
        xStat.reportWatchTime(); // channel time

        // Log how long PlayerActivity stayed open
        if (xStat.lastReportMillis != 0) {
            // Example: started at 10,000 ms and stopped at 75,500 ms gives 65,500 / 1000 = 65
            // seconds. Anything under one second gives 0 and is not logged.
            long seconds = (System.currentTimeMillis() - xStat.lastReportMillis) / 1000;
            if (seconds > 0) {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "PlayerActivity");
                bundle.putLong("duration_seconds", seconds);
                // Sends the event through the analytics SDK's internal client
                MeasurementClient measurement = xStat.firebaseAnalytics.measurementClient;
                measurement.runTask(new LogEventTask(measurement, null, "player_activity_time", bundle, false));
            }
            // Clearing the stamp means that a second onStop without a new onStart sends no
            // activity-time event.
            xStat.lastReportMillis = 0; // reset
        }

        // In picture-in-picture mode the activity is stopped but its video is still on screen, so
        // the method returns before pausing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode()) {
            return;
        }

        // Above API 23 playback is paused here and resumed in onStart. At API 23 and below,
        // onPause and onResume handle it instead.
        if (Util.SDK_INT > 23 && engine.player != null) {
            engine.player.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Released here, not in onStop, because only onCreate builds the player.
        super.onDestroy();
        // Releasing the player frees its decoders and threads. Setting the fields to null makes
        // the other callbacks' null checks skip the player afterwards.
        if (engine != null) {
            if (engine.player != null) {
                engine.player.release();
                engine.player = null;
            }
            engine.trackSelector = null;
        }
    }

    @OptIn(markerClass = UnstableApi.class)
    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Picture-in-picture is entered only on API 26 and above, and only while the player is
        // actually playing, so leaving a paused or buffering stream just backgrounds the activity.
        // The window ratio is fixed at 16:9 whatever the stream's shape.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (engine.player != null && engine.player.isPlaying()) {
                PipCompat.enterPictureInPicture(this,
                        PlayerUtils.newPipParamsBuilder().setAspectRatio(new Rational(16, 9)).build());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This branch covers API 23 and below, where playback is resumed in onResume rather than
        // in onStart.
        if (Util.SDK_INT <= 23 && engine.player != null) {
            engine.player.play();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23 && engine.player != null) {
            engine.player.pause();
        }
    }
    
    @OptIn(markerClass = UnstableApi.class)
    @Override
    public void onStart() {
        super.onStart();
        // Stamps the time that onStop turns into duration_seconds. On first launch, loadChannel in
        // onCreate has already set currentChannelData, so the channel view is started again here
        // for the same channel.
        xStat.lastReportMillis = System.currentTimeMillis();
        if (currentChannelData != null) {
            xStat.startChannelView(currentChannelData.optString("id"), currentChannelData.optString("name"));
        }
        // This play call runs from API 23 up, so at exactly API 23 both onStart and onResume call
        // play.
        if (Util.SDK_INT >= 23 && engine.player != null) {
            engine.player.play();
        }
    }

    @OptIn(markerClass = UnstableApi.class)
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the system bars for the new orientation. The fullscreen button then shows as
        // selected only in landscape.
        applyOrientationSettings(newConfig.orientation);
        if (btnFullscreen != null) {
            btnFullscreen.setSelected(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Picks a window-insets helper by API level (R, then O, then M, then older). Landscape takes
     * the hide and immersive-sticky path, and any other orientation, including undefined or
     * square, takes the show path.
     */
    private void applyOrientationSettings(int orientation) {
        Window window = getWindow();
        // A null window leaves the system bars as they are.
        if (window == null) return;
        
        View decorView = window.getDecorView();
        WindowInsetsHelper controller;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The API 30 helper is built from the platform insets controller and is also given the
            // window itself.
            controller = new WindowInsetsHelper(window.getInsetsController());
            controller.window = window;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            controller = new WindowInsetsHelperApi26(window, decorView);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            controller = new WindowInsetsHelperApi23(window, decorView);
        } else {
            controller = new WindowInsetsHelper(window, decorView);
        }

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                SystemUiHelperApi30.setSystemBarsVisible(window, false);
            } else {
                SystemUiHelperLegacy.setSystemBarsVisible(window, false);
            }
            controller.hideSystemBars();
            controller.setImmersiveSticky();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                SystemUiHelperApi30.setSystemBarsVisible(window, true);
            } else {
                SystemUiHelperLegacy.setSystemBarsVisible(window, true);
            }
            // 7 = status bars | navigation bars | caption bar
            controller.showSystemBars(7);
        }
    }

    @OptIn(markerClass = UnstableApi.class)
    private void loadChannel(String channelJson) {
        try {
            JSONObject parsedChannel = new JSONObject(channelJson);
            JSONObject channelData;

            // An entry carrying raw_m3u_block is reparsed by M3uParser. When the parser returns
            // null, the outer JSON object is used as the channel data.
            if (parsedChannel.has("raw_m3u_block")) {
                String rawM3uBlock = parsedChannel.getString("raw_m3u_block");
                JSONObject parsedFromM3u = M3uParser.parseRawBlock(rawM3uBlock);
                channelData = (parsedFromM3u != null) ? parsedFromM3u : parsedChannel;
            } else {
                channelData = parsedChannel;
            }

            // Saved so that onStart can restart the channel view without parsing the entry again.
            this.currentChannelData = channelData;

            // Favorite state is looked up by the raw entry string, not by the parsed channel data.
            if (btnFavorite != null) {
                btnFavorite.setSelected(favoriteChannels.contains(channelJsonString));
            }

            xStat.startChannelView(channelData.optString("id"), channelData.optString("name"));

            // The dedicated fields are read first. optString returns an empty string for a missing
            // key, so the emptiness checks below are what decide whether a header is sent.
            HashMap<String, String> headers = new HashMap<>();
            String userAgent = channelData.optString("user_agent");
            String cookie = channelData.optString("cookie");
            String referer = channelData.optString("referer");
            String origin = channelData.optString("origin");

            // Every entry of a headers object is copied under its original spelling. An entry
            // whose name matches one of the four known headers, ignoring case, also overrides that
            // dedicated field. Example: headers {"REFERER":"x"} with referer "y" sets referer to
            // "x", and the map ends with both REFERER:x and Referer:x.
            if (channelData.has("headers")) {
                JSONObject headersObj = channelData.getJSONObject("headers");
                Iterator<String> keys = headersObj.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String value = headersObj.optString(key);
                    headers.put(key, value);
                    String lowerKey = key.toLowerCase();
                    if (lowerKey.equals("user-agent")) userAgent = value;
                    else if (lowerKey.equals("cookie")) cookie = value;
                    else if (lowerKey.equals("referer")) referer = value;
                    else if (lowerKey.equals("origin")) origin = value;
                }
            }

            // Without any user agent, Media3's default string built from the package name is used.
            // User-Agent is therefore always present in the map.
            if (userAgent == null || userAgent.isEmpty()) {
                userAgent = Util.getUserAgent(this, getPackageName());
            }
            headers.put("User-Agent", userAgent);
            // Cookie, Referer and Origin are added only when they are non-empty.
            if (cookie != null && !cookie.isEmpty()) headers.put("Cookie", cookie);
            if (referer != null && !referer.isEmpty()) headers.put("Referer", referer);
            if (origin != null && !origin.isEmpty()) headers.put("Origin", origin);

            // The config carries the resolved user agent and, through the headers holder updated
            // below, the merged headers into StreamLoader.
            RequestConfig requestConfig = new RequestConfig();
            requestConfig.userAgent = userAgent;

            RequestHolder clientHeaders;
            clientHeaders = requestConfig.headers;
            synchronized (clientHeaders) {
                clientHeaders.n = null;
                ((HashMap)clientHeaders.m).clear();
                ((HashMap)clientHeaders.m).putAll(headers);
            }
            requestConfig.enabled = true; 

            // The saved audio language is applied before the stream loads, so the first track
            // selection of the new stream already prefers it.
            restoreAudioPreference();

            // The loader receives the player, the resolved channel data (not the raw entry) and
            // the request config.
            StreamLoader.loadStream(engine.player, channelData, requestConfig);

        } catch (Exception e) {
            e.printStackTrace();
            toast("Error loading channel: " + e.getMessage());
            finish();
        }
    }

    /**
     * Sets the preferred audio language only when one is saved. With none saved, the player's
     * current parameters are left as they are, including any language applied earlier in this
     * session.
     */
    private void restoreAudioPreference() {
        String selectedAudioLang = sharedPreferences.getString(KEY_SELECTED_AUDIO_LANG, null);
        if (selectedAudioLang != null && engine.player != null) {
            TrackSelectionParameters trackSelectionParameters =
                    engine.player.getTrackSelectionParameters().buildUpon()
                            .setPreferredAudioLanguage(selectedAudioLang)
                            .build();
            engine.player.setTrackSelectionParameters(trackSelectionParameters);
        }
    }

    private void setupPlayerListeners() {
        if (engine.player == null) return;
        // The listener is given this activity, and it can reach the loading helpers through the
        // static entry points below.
        engine.player.addListener(new PlayerEventListener(this));
    }

    @UnstableApi
    @SuppressLint("ClickableViewAccessibility")
    private void setupControls() {
        // The built-in previous, next, fast-forward and rewind buttons are hidden. Channel
        // switching uses the custom buttons bound below.
        playerView.setUseController(true);
        playerView.setShowPreviousButton(false);
        playerView.setShowNextButton(false);
        playerView.setShowFastForwardButton(false);
        playerView.setShowRewindButton(false);

        // On TV the controller shows automatically and hides after 2000 ms. It takes D-pad focus,
        // but not focus in touch mode.
        if (isTv()) {
            playerView.setFocusable(true);
            playerView.setFocusableInTouchMode(false);
            playerView.setControllerAutoShow(true);
            playerView.setControllerShowTimeoutMs(2000);
            playerView.setControllerHideOnTouch(true);
        } else {
            // On phones the built-in show and hide are switched off (no auto show, no hide on
            // touch, timeout 0). Visibility is then driven by alpha through showPhoneController,
            // hidePhoneController and the 2000 ms auto-hide timer.
            playerView.setFocusable(false);
            playerView.setFocusableInTouchMode(false);
            playerView.setControllerAutoShow(false);
            playerView.setControllerHideOnTouch(false);
            playerView.setControllerShowTimeoutMs(0);

            phoneControllerView = playerView.findViewById(androidx.media3.ui.R.id.exo_controller);
            if (phoneControllerView != null) {
                phoneControllerView.setVisibility(View.VISIBLE);
            }

            showPhoneController();
            startAutoHideTimer();

            // The runnable is posted to the view's message queue, so it runs after this setup
            // method has returned.
            playerView.post(new PlayerActionRunnable(this, 2));

            // Control buttons become non-focusable only on phones. On TV they stay focusable for
            // D-pad navigation.
            disableFocusOnControlButtons();
        }

        btnLock = playerView.findViewById(R.id.btn_lock);
        btnUnlock = playerView.findViewById(R.id.btn_unlock);
        unlockedControls = playerView.findViewById(R.id.unlocked_controls);
        btnQuality = playerView.findViewById(R.id.btn_quality);
        btnResize = playerView.findViewById(R.id.btn_resize);
        btnFullscreen = playerView.findViewById(R.id.btn_fullscreen);
        btnFavorite = playerView.findViewById(R.id.btn_favorite);

        // Each button gets a PlayerClickListener that holds this activity and a numeric action
        // code. The null checks allow layouts that leave out any of these buttons.
        if (btnLock != null)
            btnLock.setOnClickListener(new PlayerClickListener(this, 6));
        if (btnUnlock != null)
            btnUnlock.setOnClickListener(new PlayerClickListener(this, 7));
        if (btnQuality != null)
            btnQuality.setOnClickListener(new PlayerClickListener(this, 0));
        if (btnResize != null)
            btnResize.setOnClickListener(new PlayerClickListener(this, 1));
        if (btnFullscreen != null)
            btnFullscreen.setOnClickListener(new PlayerClickListener(this, 2));
        if (btnFavorite != null) {
            btnFavorite.setOnClickListener(new PlayerClickListener(this, 3));
            // The favorite state is set here as well, because at this point loadChannel has not
            // yet run for the first channel.
            btnFavorite.setSelected(favoriteChannels.contains(channelJsonString));
        }

        btnPrevChannel = playerView.findViewById(R.id.btn_prev_channel);
        btnNextChannel = playerView.findViewById(R.id.btn_next_channel);
        if (btnPrevChannel != null)
            btnPrevChannel.setOnClickListener(new PlayerClickListener(this, 4));
        if (btnNextChannel != null)
            btnNextChannel.setOnClickListener(new PlayerClickListener(this, 5));
        // Enabling depends on the currentIndex that onCreate has already read from the intent.
        updateNavigationButtons();

        // The default of 0 is AspectRatioFrameLayout.RESIZE_MODE_FIT.
        int savedResizeMode = sharedPreferences.getInt(KEY_RESIZE_MODE, 0);
        playerView.setResizeMode(savedResizeMode);
    }

    @OptIn(markerClass = UnstableApi.class)
    private void syncLoadingIndicator() {
        Player player = engine != null ? engine.player : null;
        if (player == null) {
            hideLoading();
            return;
        }

        int state = player.getPlaybackState();
        if (state == Player.STATE_BUFFERING && !player.isPlaying()) {
            showLoading("Loading...");
        } else if (player.isPlaying() || state == Player.STATE_READY || state == Player.STATE_ENDED) {
            hideLoading();
        }
    }

    /**
     * Locking hides the unlocked group and shows only the unlock button. Unlocking also cancels
     * any pending back-press reset and clears backPressedOnce, so the two-press exit starts over
     * next time.
     */
    private void toggleLock() {
        isLocked = !isLocked;

        if (isLocked) {
            unlockedControls.setVisibility(View.GONE);
            btnUnlock.setVisibility(View.VISIBLE);
            // Focus moves to the unlock button so that a D-pad can reach it straight away.
            btnUnlock.requestFocus();

            // Phones show the overlay and restart the auto-hide timer. TV shows the controller
            // with a 100 ms timeout while locked.
            if (!isTv()) {
                showPhoneController();
                startAutoHideTimer();
            } else {
                playerView.setControllerShowTimeoutMs(100);
                playerView.showController();
            }

        } else {
            backPressHandler.removeCallbacksAndMessages(null);
            backPressedOnce = false;
            unlockedControls.setVisibility(View.VISIBLE);
            btnUnlock.setVisibility(View.GONE);

            if (!isTv()) {
                showPhoneController();
                startAutoHideTimer();
            } else {
                // Back on TV, the 2000 ms timeout that setupControls set is restored.
                playerView.setControllerShowTimeoutMs(2000);
                playerView.showController();
            }
        }
    }

    private void toggleFavorite() {
        // The whole set is written back after each toggle. apply saves it asynchronously, while
        // the in-memory set already reflects the change.
        if (channelJsonString == null) return;
        if (favoriteChannels.contains(channelJsonString)) {
            favoriteChannels.remove(channelJsonString);
            btnFavorite.setSelected(false);
            toast("Removed from Favorites");
        } else {
            favoriteChannels.add(channelJsonString);
            btnFavorite.setSelected(true);
            toast("Added to Favorites");
        }
        sharedPreferences.edit().putStringSet(KEY_FAVORITE_CHANNELS, favoriteChannels).apply();
    }

    @OptIn(markerClass = UnstableApi.class)
    private void showQualityDialog() {
        try {
            if (engine.player == null) return;

            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_quality_advanced);

            TabLayout tabLayout = dialog.findViewById(R.id.tab_layout);
            RecyclerView qualityRecyclerView = dialog.findViewById(R.id.quality_recycler_view);
            qualityRecyclerView.setLayoutManager(new LinearLayoutManager(this));

            ArrayList<Tracks.Group> videoTrackGroups = new ArrayList<>();
            ArrayList<Tracks.Group> audioTrackGroups = new ArrayList<>();

            // Only supported groups are kept, so the group indices stored in each TrackItem refer
            // to these filtered lists, not to getCurrentTracks().getGroups().
            for (Tracks.Group group : engine.player.getCurrentTracks().getGroups()) {
                if (group.getType() == C.TRACK_TYPE_VIDEO && group.isSupported()) {
                    videoTrackGroups.add(group);
                }
                if (group.getType() == C.TRACK_TYPE_AUDIO && group.isSupported()) {
                    audioTrackGroups.add(group);
                }
            }

            // Video is listed first, matching applyTrackSelection's rule that tab position 0 means
            // video.
            updateTrackList(qualityRecyclerView, videoTrackGroups, C.TRACK_TYPE_VIDEO);

            tabLayout.addOnTabSelectedListener(new SourceSelectionListener(this,
                    qualityRecyclerView, videoTrackGroups, audioTrackGroups
            ));

            dialog.findViewById(R.id.cancel_button).setOnClickListener(new ActionClickListener(2, dialog));
            dialog.findViewById(R.id.ok_button).setOnClickListener(v -> applyTrackSelection(
                    dialog, tabLayout, videoTrackGroups, audioTrackGroups, qualityRecyclerView));
            dialog.show();

        } catch (Exception e) {
            // The quality dialog is optional; failures are ignored
        }
    }

    /**
     * Maps the chosen row's groupIndex as follows: -1 means Auto, -2 means Off, and any other
     * value is an index into the filtered group list of the active tab.
     */
    @OptIn(markerClass = UnstableApi.class)
    private void applyTrackSelection(Dialog dialog, TabLayout tabLayout,
                                     List<Tracks.Group> videoTrackGroups,
                                     List<Tracks.Group> audioTrackGroups,
                                     RecyclerView qualityRecyclerView) {
        QualityAdapter adapter = (QualityAdapter) qualityRecyclerView.getAdapter();
        if (adapter == null || engine.player == null) return;

        int selectedPosition = adapter.selectedIndex;
        // A selectedIndex of -1 means no row was chosen, so the dialog just closes.
        TrackItem selectedTrack = (selectedPosition != -1) ? (TrackItem) adapter.qualities.get(selectedPosition) : null;
        if (selectedTrack == null) {
            dialog.dismiss();
            return;
        }

        int selectedTrackIndex = selectedTrack.trackIndex;
        int selectedGroupIndex = selectedTrack.groupIndex;

        // Tab position 0 selects video, and any other position selects audio.
        int trackType = (tabLayout.getSelectedTabPosition() == 0) ? C.TRACK_TYPE_VIDEO : C.TRACK_TYPE_AUDIO;
        List<Tracks.Group> currentGroups = (trackType == C.TRACK_TYPE_VIDEO) ? videoTrackGroups : audioTrackGroups;

        TrackSelectionParameters.Builder paramsBuilder = engine.player.getTrackSelectionParameters().buildUpon();

        // Auto re-enables the track type and drops its overrides. For audio it also removes the
        // saved language, so restoreAudioPreference stops applying it to later channels.
        if (selectedGroupIndex == -1) { // Auto
            paramsBuilder.setTrackTypeDisabled(trackType, false).clearOverridesOfType(trackType);
            if (trackType == C.TRACK_TYPE_AUDIO) {
                sharedPreferences.edit().remove(KEY_SELECTED_AUDIO_LANG).apply();
            }
        } else if (selectedGroupIndex == -2) { // Off
            // Off disables the whole track type. Any saved audio language is kept.
            paramsBuilder.setTrackTypeDisabled(trackType, true).clearOverridesOfType(trackType);
        } else { // Manual
            // Manual pins exactly one track. Example: a row with group 1 and track 2 becomes an
            // override on the TrackGroup of filtered group 1 with the track list [2]. For audio,
            // that track's format language is saved.
            paramsBuilder.setTrackTypeDisabled(trackType, false)
                    .clearOverridesOfType(trackType)
                    .addOverride(new TrackSelectionOverride(
                            currentGroups.get(selectedGroupIndex).getMediaTrackGroup(),
                            ImmutableListHelper.of(selectedTrackIndex)));
            if (trackType == C.TRACK_TYPE_AUDIO) {
                String selectedLang = currentGroups.get(selectedGroupIndex).getTrackFormat(selectedTrackIndex).language;
                sharedPreferences.edit().putString(KEY_SELECTED_AUDIO_LANG, selectedLang).apply();
            }
        }

        engine.player.setTrackSelectionParameters(paramsBuilder.build());
        dialog.dismiss();
    }

    /**
     * Builds the rows in this order: Auto (group -1), Off (group -2), then one row per track
     * carrying its group index within the given list and its track index.
     */
    @OptIn(markerClass = UnstableApi.class)
    private void updateTrackList(RecyclerView recyclerView, List<Tracks.Group> groups, int trackType) {
        ArrayList<TrackItem> trackItems = new ArrayList<>();
        TrackSelectionParameters params = engine.player.getTrackSelectionParameters();
        // Auto is marked only when the type is enabled and no group in this list has an override.
        // Example: video enabled with an override on group 0 gives Auto false and Off false, and
        // the pinned track shows as selected.
        boolean isManualOverrideActive = false;
        for (Tracks.Group group : groups) {
            if (params.overrides.containsKey(group.getMediaTrackGroup())) {
                isManualOverrideActive = true;
                break;
            }
        }

        boolean isAutoSelected = !params.disabledTrackTypes.contains(trackType) && !isManualOverrideActive;
        trackItems.add(new TrackItem(null, -1, -1, isAutoSelected));

        boolean isOffSelected = params.disabledTrackTypes.contains(trackType);
        trackItems.add(new TrackItem(null, -2, -1, isOffSelected));

        for (int groupIndex = 0; groupIndex < groups.size(); groupIndex++) {
            Tracks.Group group = groups.get(groupIndex);
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                // The per-track flag reflects what the player has currently selected, not the
                // override parameters.
                boolean isTrackSelected = group.isTrackSelected(trackIndex);
                trackItems.add(new TrackItem(group.getTrackFormat(trackIndex), groupIndex, trackIndex, isTrackSelected));
            }
        }
        recyclerView.setAdapter(new QualityAdapter(trackItems));
    }

    /**
     * Cycles FIT to FILL to ZOOM and back to FIT. Any other mode, such as FIXED_WIDTH, goes to
     * FIT. The new mode is saved so that setupControls restores it next time.
     */
    private void cycleResizeMode() {
        int currentMode = playerView.getResizeMode();
        int nextMode;

        switch (currentMode) {
            case AspectRatioFrameLayout.RESIZE_MODE_FIT:
                nextMode = AspectRatioFrameLayout.RESIZE_MODE_FILL;
                break;
            case AspectRatioFrameLayout.RESIZE_MODE_FILL:
                nextMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
                break;
            default:
                nextMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
                break;
        }

        playerView.setResizeMode(nextMode);
        sharedPreferences.edit().putInt(KEY_RESIZE_MODE, nextMode).apply();

        String modeName;
        switch (nextMode) {
            case AspectRatioFrameLayout.RESIZE_MODE_FILL: modeName = "Fill"; break;
            case AspectRatioFrameLayout.RESIZE_MODE_ZOOM: modeName = "Zoom"; break;
            default: modeName = "Fit"; break;
        }
        toast(modeName);
    }

    /**
     * Portrait requests sensor landscape. Landscape or an undefined orientation requests portrait.
     * The requested value stays in force until it is changed again.
     */
    private void toggleRotation() {
        Configuration config = getResources().getConfiguration();
        int currentOrientation = config.orientation;
        int newOrientation = (currentOrientation == Configuration.ORIENTATION_PORTRAIT) ?
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE :
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        setRequestedOrientation(newOrientation);
    }

    /**
     * direction is +1 or -1 from the click handlers. Moves outside the list are ignored, so
     * navigation does not wrap. Example: with 5 channels at index 4, +1 gives 5, which is not
     * below 5, so nothing happens.
     */
    private void navigateChannel(int direction) {
        if (playableJsonList == null || playableJsonList.isEmpty()) return;
        int newIndex = currentIndex + direction;
        if (newIndex < 0 || newIndex >= playableJsonList.size()) return;

        if (engine.player != null) {
            // The old stream is stopped before the new one loads. The loading message stays until
            // other code hides it.
            engine.player.stop();
        }
        showLoading("Switching channel...");

        currentIndex = newIndex;
        channelJsonString = playableJsonList.get(currentIndex);

        if (btnFavorite != null) {
            btnFavorite.setSelected(favoriteChannels.contains(channelJsonString));
        }

        loadChannel(channelJsonString);

        updateNavigationButtons();
    }

    /**
     * Example: with 3 channels, index 0 disables previous and enables next, and index 2 disables
     * next.
     */
    private void updateNavigationButtons() {
        if (playableJsonList == null) return;
        if (btnPrevChannel != null) btnPrevChannel.setEnabled(currentIndex > 0);
        if (btnNextChannel != null) btnNextChannel.setEnabled(currentIndex < playableJsonList.size() - 1);
    }



    /**
     * A device that reports the leanback feature is treated as a TV. Every TV-versus-phone branch
     * in this class depends on this check.
     */
    private boolean isTv() {
        final boolean isLeanback = getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
        return isLeanback;
    }

    /**
     * The overlay is shown and hidden by alpha only. The view stays VISIBLE and keeps receiving
     * touches while transparent, and handlePhoneTouch relies on that.
     */
    private void showPhoneController() {
        if (phoneControllerView != null) {
            phoneControllerView.setAlpha(1f);
        }
    }

    private void hidePhoneController() {
        if (phoneControllerView != null) {
            phoneControllerView.setAlpha(0f);
        }
        cancelAutoHideTimer();
    }

    /**
     * Any pending run is cancelled before reposting, so repeated calls push the 2000 ms deadline
     * forward instead of stacking several hides.
     */
    private void startAutoHideTimer() {
        if (autoHideHandler == null) {
            autoHideHandler = new Handler(Looper.getMainLooper());
        }
        if (autoHideRunnable == null) {
            autoHideRunnable = new PlayerActionRunnable(this, 0);
        }
        cancelAutoHideTimer();
        autoHideHandler.postDelayed(autoHideRunnable, 2000);
    }

    private void cancelAutoHideTimer() {
        if (autoHideHandler != null && autoHideRunnable != null) {
            autoHideHandler.removeCallbacks(autoHideRunnable);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupPhoneTouch() {
        if (phoneControllerView == null) return;

        phoneControllerView.setOnTouchListener(new PlayerTouchListener(0, this));
    }

    /**
     * Acts only on ACTION_DOWN. On a hidden overlay it shows the overlay and consumes the touch,
     * unless the touch hit a button, in which case the button still gets it. On a visible overlay,
     * a button touch restarts the timer and passes through, and any other touch hides the overlay
     * and is consumed.
     */
    private boolean handlePhoneTouch(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }

        // The overlay counts as visible only at exactly alpha 1.0, which is the only value
        // showPhoneController sets.
        boolean isVisible = (v.getAlpha() == 1.0f);
        boolean touchedButton = isTouchOnButton(event, v);

        if (!isVisible) {
            showPhoneController();
            startAutoHideTimer();
            return !touchedButton;
        }

        if (touchedButton) {
            startAutoHideTimer();
            return false;
        }

        hidePhoneController();
        return true;
    }

    /**
     * Compares the touch point, in the touched view's coordinates, with each button's rectangle
     * from getHitRect. Missing or non-visible buttons are skipped.
     */
    private boolean isTouchOnButton(MotionEvent event, View controllerView) {
        int[] buttonIds = {
                R.id.btn_lock,
                R.id.btn_unlock,
                R.id.btn_quality,
                R.id.btn_resize,
                R.id.btn_fullscreen,
                R.id.btn_favorite,
                R.id.btn_prev_channel,
                R.id.btn_next_channel,
                androidx.media3.ui.R.id.exo_play_pause
        };

        for (int buttonId : buttonIds) {
            View button = controllerView.findViewById(buttonId);
            if (button == null || button.getVisibility() != View.VISIBLE) continue;

            Rect hitRect = new Rect();
            button.getHitRect(hitRect);

            if (hitRect.contains((int) event.getX(), (int) event.getY())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same button list as isTouchOnButton. Absent buttons are skipped.
     */
    private void disableFocusOnControlButtons() {
        int[] btnIds = {
                R.id.btn_lock,
                R.id.btn_unlock,
                R.id.btn_quality,
                R.id.btn_resize,
                R.id.btn_fullscreen,
                R.id.btn_favorite,
                R.id.btn_prev_channel,
                R.id.btn_next_channel,
                androidx.media3.ui.R.id.exo_play_pause
        };

        for (int id : btnIds) {
            View btn = playerView.findViewById(id);
            if (btn != null) {
                btn.setFocusable(false);
                btn.setFocusableInTouchMode(false);
            }
        }
    }

    /**
     * Both views are optional. A null progress bar or status label is simply not updated.
     */
    private void showLoading(String message) {
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        if (statusText != null) {
            statusText.setText(message);
            statusText.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        if (statusText != null) statusText.setVisibility(View.GONE);
    }
    /**
     * Short toasts carry every user message in this class, including errors and favorite and
     * resize feedback.
     */
    private void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Each click handler below forwards to a single action. Navigation passes +1 for next and -1
     * for previous.
     */
    private void handleRotationClick(View v) {
        toggleRotation();
    }

    private void handleFavoriteClick(View v) {
        toggleFavorite();
    }

    private void handleNextChannelClick(View v) {
        navigateChannel(1);
    }

    private void handlePrevChannelClick(View v) {
        navigateChannel(-1);
    }

    private void handleResizeClick(View v) {
        cycleResizeMode();
    }

    private void handleQualityClick(View v) {
        showQualityDialog();
    }

    private void handleLockClick(View v) {
        toggleLock();
    }

    private void handleUnlockClick(View v) {
        toggleLock();
    }

    private static void closeDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    // Entry points used by the listener and runnable classes

    public static void runSetupPhoneTouch(PlayerActivity activity) {
        // The static wrappers that follow call the matching private method on the given activity,
        // so the separate listener and runnable classes can trigger it.
        activity.setupPhoneTouch();
    }

    public static void onFavoriteClick(PlayerActivity activity, View v) {
        activity.handleFavoriteClick(v);
    }

    public static boolean onPhoneTouch(PlayerActivity activity, View v, MotionEvent event) {
        return activity.handlePhoneTouch(v, event);
    }

    public static void onRotationClick(PlayerActivity activity, View v) {
        activity.handleRotationClick(v);
    }

    public static void runBackPressReset(PlayerActivity activity) {
        activity.resetBackPressed();
    }

    public static void runHidePhoneController(PlayerActivity activity) {
        activity.hidePhoneController();
    }

    public static void dismissDialog(Dialog dialog, View v) {
        closeDialog(dialog, v);
    }

    public static void onResizeClick(PlayerActivity activity, View v) {
        activity.handleResizeClick(v);
    }

    public static void onUnlockClick(PlayerActivity activity, View v) {
        activity.handleUnlockClick(v);
    }

    public static void onPrevChannelClick(PlayerActivity activity, View v) {
        activity.handlePrevChannelClick(v);
    }

    public static void onQualityClick(PlayerActivity activity, View v) {
        activity.handleQualityClick(v);
    }

    public static void onNextChannelClick(PlayerActivity activity, View v) {
        activity.handleNextChannelClick(v);
    }

    public static void onLockClick(PlayerActivity activity, View v) {
        activity.handleLockClick(v);
    }

    /**
     * Exposes the status label itself, so callers can change its text or visibility directly.
     */
    public static TextView getStatusText(PlayerActivity activity) {
        return activity.statusText;
    }

    public static void runHideLoading(PlayerActivity activity) {
        activity.hideLoading();
    }

    public static void runSyncLoadingIndicator(PlayerActivity activity) {
        activity.syncLoadingIndicator();
    }

    /**
     * Rebuilds the dialog list for the given track type with the same Auto, Off and per-track
     * rows. The raw List is passed on unchanged.
     */
    public static void refreshTrackList(PlayerActivity activity, RecyclerView recyclerView, List groups, int trackType) {
        activity.updateTrackList(recyclerView, groups, trackType);
    }

    /**
     * Only when locked on TV does BACK need two presses. The first hides the unlock button, shows
     * a hint and posts a runnable after 2000 ms. A second press while the flag is still set
     * removes pending callbacks and exits. In every other state BACK goes straight to the default
     * behavior.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        if (isLocked && isTv()) {
            if (backPressedOnce) {
                backPressHandler.removeCallbacksAndMessages(null);
                super.onBackPressed();
            } else {
                backPressedOnce = true;
                btnUnlock.setVisibility(View.GONE);
                toast("Press BACK again to exit");
                backPressHandler.postDelayed(new PlayerActionRunnable(this, 1), 2000);
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Clears the flag and shows the unlock button again while still locked. If the user unlocked
     * in the meantime, toggleLock has already cleared the flag and removed the pending callbacks.
     */
    private void resetBackPressed() {
        backPressedOnce = false;
        if (isLocked) {
            btnUnlock.setVisibility(View.VISIBLE);
        }
    }

}
