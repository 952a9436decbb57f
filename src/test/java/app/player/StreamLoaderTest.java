/*
 * Exercises StreamLoader.loadStream against a real ExoPlayer on Robolectric. load checks that the
 * chosen media source got the shared RequestConfig as its data source factory, that playback
 * started, and returns the source. fails passes a null player and factory to capture the error
 * message, and keys reads the ClearKey JSON response from a DASH source's DRM provider. The tests
 * cover DASH, HLS, progressive, KeyEncoder and M3U blocks.
 */
package app.player;

import static org.junit.Assert.*;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import http.RequestConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parser.M3uParser;

@RunWith(RobolectricTestRunner.class)
public class StreamLoaderTest {
    final RequestConfig rc = new RequestConfig();
    ExoPlayer p;

    MediaSource load(JSONObject cfg) throws Exception {
        p = new ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build();
        StreamLoader.loadStream(p, cfg, rc);
        assertSame(rc, p.mediaSource.dataSourceFactory);
        // Play-when-ready together with the buffering state shows that loadStream both prepares
        // the player and starts it.
        assertTrue(p.getPlayWhenReady() && p.getPlaybackState() == Player.STATE_BUFFERING);
        return p.mediaSource;
    }

    MediaSource load(String json) throws Exception {
        return load(new JSONObject(json));
    }

    static String fails(String json) {
        try {
            // A null player works here only because each of these configs fails before the player
            // is used.
            StreamLoader.loadStream(null, new JSONObject(json), null);
            return null;
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    static String keys(MediaSource s) throws Exception {
        return new String(((DrmSessionProvider) ((DashMediaSource) s).drmSessionManagerProvider).sessionManager.callback.keyResponse, "UTF-8");
    }

    static MediaItem.LocalConfiguration item(MediaSource s) {
        return s.mediaItem.localConfiguration;
    }

    @Test
    public void dashBranches() throws Exception {
        // type is matched regardless of case. The license URL's keyid and key become the ClearKey
        // kid and k as unpadded base64url: 0a-0b gives Cgs and 0c:0d gives DA0.
        MediaSource s = load("{type:'DASH',url:'http://h/a.mpd',license_url:'http://l/?keyid=0a-0b&key=0c:0d'}");
        assertTrue(keys(s).contains("{\"kty\":\"oct\",\"kid\":\"Cgs\",\"k\":\"DA0\"}"));
        assertEquals("application/dash+xml", item(s).mimeType);
        // config keys beat the license URL's; mpd_url beats url
        s = load("{type:'dash',mpd_url:'http://h/b.mpd',url:'http://h/a.mpd',clearkey_kid:'0102',clearkey_key:'0304',license_url:'http://l/?keyid=ff&key=ee'}");
        assertTrue(keys(s).contains("\"kid\":\"AQI\",\"k\":\"AwQ\""));
        assertEquals("http://h/b.mpd", item(s).uri.toString());
        // keyid without key gives neither a DRM provider nor a DRM configuration.
        DashMediaSource d = (DashMediaSource) load("{type:'dash',url:'http://h/a.mpd',license_url:'http://l/?keyid=0a0b'}");
        assertNull(d.drmSessionManagerProvider);
        assertNull(item(d).drmConfiguration);
        // A license URL with no keys instead becomes a ClearKey license URI on the media item,
        // with no session provider.
        d = (DashMediaSource) load("{type:'dash',url:'http://h/a.mpd',license_url:'http://l/lic'}");
        assertNull(d.drmSessionManagerProvider);
        assertEquals(C.CLEARKEY_UUID, item(d).drmConfiguration.scheme);
        assertEquals("http://l/lic", item(d).drmConfiguration.licenseUri.toString());
        assertNull(item(load("{type:'dash',url:'http://h/a.mpd'}")).drmConfiguration);
        // A DASH config without mpd_url or url fails even when it has a license.
        assertEquals("No MPD URL found", fails("{type:'dash',license_url:'http://l/lic'}"));
    }

    @Test
    public void hlsAndProgressiveBranches() throws Exception {
        HlsMediaSource h = (HlsMediaSource) load("{url:'http://h/a.m3u8'}");
        // A config with no type is treated as HLS and built with chunkless preparation.
        assertTrue(h.allowChunklessPreparation);
        assertEquals("http://h/a.m3u8", item(h).uri.toString());
        assertEquals("http://h/b.m3u8", item(load("{type:'Hls',m3u8_url:'http://h/b.m3u8',url:'http://h/a.m3u8'}")).uri.toString());
        // A .ts URL under hls plays as a progressive MPEG-TS source instead.
        MediaSource ts = load("{type:'hls',url:'http://h/live.ts'}");
        assertTrue(ts instanceof ProgressiveMediaSource);
        assertEquals("video/mp2t", item(ts).mimeType);
        // HLS reads only m3u8_url and url, so stream_url alone is not enough.
        assertEquals("No URL found for HLS", fails("{type:'hls',stream_url:'http://h/a.mp4'}"));
        // For other types the URL comes from url, then stream_url, then m3u8_url; the first key
        // present wins.
        String[] order = {"{type:'mp4',url:'http://h/1',stream_url:'x',m3u8_url:'x'}", "{type:'mp4',stream_url:'http://h/1',m3u8_url:'x'}", "{type:'mp4',m3u8_url:'http://h/1'}"};
        for (String j : order) {
            MediaSource s = load(j);
            assertTrue(s instanceof ProgressiveMediaSource);
            assertEquals("http://h/1", item(s).uri.toString());
        }
        // mpd_url is not one of the progressive keys.
        assertEquals("No playable URL found", fails("{type:'mp4',mpd_url:'http://h/a.mpd'}"));
    }

    @Test
    public void keyEncoderRules() {
        // Dashes and colons are skipped and case is ignored. An odd trailing digit is dropped, as
        // 0af gives Cg, and the output uses the URL-safe alphabet, as fbff gives -_8.
        assertEquals("Cv8", KeyEncoder.hexToBase64("0a-ff"));
        assertEquals("Cv8", KeyEncoder.hexToBase64("0A:FF"));
        assertEquals("Cg", KeyEncoder.hexToBase64("0af"));
        assertEquals("-_8", KeyEncoder.hexToBase64("fbff"));
        assertThrows(NumberFormatException.class, () -> KeyEncoder.hexToBase64("zz"));
    }

    @Test
    public void m3uBlockRules() throws Exception {
        // Surrounding spaces are trimmed from the URL line, and the second URL is ignored. The
        // .mpd URL makes the block DASH, so its license_key URL supplies the keys.
        JSONObject c = M3uParser.parseRawBlock("#EXTINF:-1 tvg-name=\"x,y\",News 24\n#EXTVLCOPT:http-user-agent=UA 1\n#EXTVLCOPT:http-referrer=http://r/\n"
                + "#EXTVLCOPT:http-origin=http://o\n#KODIPROP:inputstream.adaptive.license_key=http://l/?keyid=0a0b&key=0c0d\n http://h/s.mpd?x=1 \nhttp://h/other.m3u8");
        assertEquals("News 24", c.getString("name"));
        assertEquals("UA 1", c.getString("user_agent"));
        assertEquals("http://r/", c.getString("referer"));
        assertEquals("http://o", c.getString("origin"));
        assertEquals("http://h/s.mpd?x=1", c.getString("url"));
        assertTrue(keys(load(c)).contains("\"kid\":\"Cgs\",\"k\":\"DA0\""));
        // A bare kid:key pair with an .m3u8 URL still yields an HLS source.
        c = M3uParser.parseRawBlock("#EXTINF:-1,Film\n#KODIPROP:inputstream.adaptive.license_key=0a0b:0c0d\nhttp://h/f.m3u8");
        assertEquals("hls", c.getString("type"));
        assertEquals("0a0b", c.getString("clearkey_kid"));
        assertEquals("0c0d", c.getString("clearkey_key"));
        assertTrue(load(c) instanceof HlsMediaSource);
        assertNull(M3uParser.parseRawBlock("#EXTINF:-1,Nothing\n#EXTVLCOPT:http-referrer=http://r/"));
    }
}
