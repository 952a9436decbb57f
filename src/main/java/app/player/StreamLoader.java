package app.player;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.LocalMediaDrmCallback;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import http.RequestConfig;

import org.json.JSONObject;

/**
 * Static utility for loading stream sources (DASH/HLS/Progressive) with optional ClearKey DRM.
 */
public abstract class StreamLoader {
    /**
     * type defaults to "hls" and is lowercased. "dash", "hls" and any other value take separate
     * paths. networkConfig is the data source factory for every source built here.
     */
    public static void loadStream(ExoPlayer player, JSONObject config, RequestConfig networkConfig) throws Exception {
        String type = config.optString("type", "hls").toLowerCase();

        if ("dash".equals(type)) {
            String license = config.optString("license_url", "");
            // ClearKey applies when the config holds both key fields or the license URL carries a
            // keyid or key query parameter.
            boolean hasClearKey = config.has("clearkey_kid") && config.has("clearkey_key");
            boolean hasLicenseKeys = !license.isEmpty() && 
                (Uri.parse(license).getQueryParameter("keyid") != null || 
                 Uri.parse(license).getQueryParameter("key") != null);

            if (hasClearKey || hasLicenseKeys) {
                String mpd = config.optString("mpd_url", config.optString("url"));
                String kid = null;
                String key = null;

                // Keys in the config take precedence over those in the license URL.
                if (config.has("clearkey_kid") && config.has("clearkey_key")) {
                    kid = config.getString("clearkey_kid");
                    key = config.getString("clearkey_key");
                } else if (config.has("license_url")) {
                    Uri licUri = Uri.parse(config.getString("license_url"));
                    kid = licUri.getQueryParameter("keyid");
                    key = licUri.getQueryParameter("key");
                }

                MediaItem.Builder mediaItemBuilder = new MediaItem.Builder()
                    .setUri(Uri.parse(mpd))
                    .setMimeType("application/dash+xml");

                // If either value is missing or empty, for example a license URL with keyid but no
                // key, the stream loads as DASH without DRM.
                if (kid != null && key != null && !kid.isEmpty() && !key.isEmpty()) {
                    String kidBase64 = KeyEncoder.hexToBase64(kid);
                    String keyBase64 = KeyEncoder.hexToBase64(key);
                    // Keys go in as base64url JWK entries. LocalMediaDrmCallback answers license
                    // requests with this JSON, so no license server is contacted.
                    String json = "{ \"keys\": [{\"kty\":\"oct\",\"kid\":\"" + kidBase64 + "\",\"k\":\"" + keyBase64 + "\"}],\"type\":\"temporary\" }";
                    byte[] jsonBytes = json.getBytes("UTF-8");

                    LocalMediaDrmCallback localCallback = new LocalMediaDrmCallback(jsonBytes);
                    DefaultDrmSessionManager sessionManager = new DefaultDrmSessionManager.Builder()
                        .setUuidAndExoMediaDrmProvider(C.CLEARKEY_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER)
                        .build(localCallback);

                    DashMediaSource.Factory dashFactory = new DashMediaSource.Factory(networkConfig)
                        .setDrmSessionManagerProvider(new DrmSessionProvider(sessionManager));
                    player.setMediaSource(dashFactory.createMediaSource(mediaItemBuilder.build()));
                } else {
                    DashMediaSource.Factory dashFactory = new DashMediaSource.Factory(networkConfig);
                    player.setMediaSource(dashFactory.createMediaSource(mediaItemBuilder.build()));
                }
                // Returns here so prepare and play run only once on this path.
                player.prepare();
                player.play();
                return;

            } else {
                String mpd = config.optString("mpd_url", config.optString("url"));
                if (mpd.isEmpty()) throw new Exception("No MPD URL found");

                MediaItem.Builder builder = new MediaItem.Builder()
                    .setUri(Uri.parse(mpd))
                    .setMimeType("application/dash+xml");

                // A license URL without keys is handed to the player as a ClearKey license server.
                if (!license.isEmpty()) {
                    builder.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(C.CLEARKEY_UUID)
                        .setLicenseUri(license)
                        .build());
                }
                player.setMediaSource(new DashMediaSource.Factory(networkConfig).createMediaSource(builder.build()));
            }
        } else if ("hls".equals(type)) {
            String hls = config.optString("m3u8_url", config.optString("url"));
            if (hls.isEmpty()) throw new Exception("No URL found for HLS");

            MediaSource source;
            // A URL ending in ".ts" is played as a single MPEG-TS stream, not as an HLS playlist.
            if (hls.endsWith(".ts")) {
                MediaItem tsItem = new MediaItem.Builder()
                    .setUri(Uri.parse(hls))
                    .setMimeType("video/mp2t")
                    .build();
                ProgressiveMediaSource.Factory progFactory = new ProgressiveMediaSource.Factory(networkConfig);
                source = progFactory.createMediaSource(tsItem);
            } else {
                // Chunkless preparation lets the player prepare from the playlist without first
                // loading media segments.
                HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(networkConfig)
                    .setAllowChunklessPreparation(true);
                source = hlsFactory.createMediaSource(MediaItem.fromUri(hls));
            }
            player.setMediaSource(source);
        } else {
            // Fallback order is url, then stream_url, then m3u8_url; optString yields "" for
            // absent keys.
            String url = config.optString("url");
            if (url.isEmpty()) url = config.optString("stream_url");
            if (url.isEmpty()) url = config.optString("m3u8_url");
            if (url.isEmpty()) throw new Exception("No playable URL found");

            MediaItem mediaItem = MediaItem.fromUri(url);
            ProgressiveMediaSource.Factory progFactory = new ProgressiveMediaSource.Factory(networkConfig);
            player.setMediaSource(progFactory.createMediaSource(mediaItem));
        }
        player.prepare();
        player.play();
    }
}
