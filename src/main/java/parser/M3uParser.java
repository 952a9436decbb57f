/*
 * Converts one #EXTINF block, split on newlines, into a channel JSONObject. The name, the stream
 * URL with its type, the request headers and the DRM keys all land in fixed keys that StreamLoader
 * reads.
 */
package parser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns one raw #EXTINF block of an M3U playlist into the channel JSON that the player reads.
 */
public abstract class M3uParser {

    /** Returns null when the block holds no http URL. */
    public static JSONObject parseRawBlock(String block) throws JSONException {
        String[] lines = block.split("\n");
        JSONObject channel = new JSONObject();
        String first = lines[0];
        if (first.contains(",")) {
            // The name is taken after the last comma, so commas inside earlier attributes are
            // skipped: tvg-name="x,y",News 24 gives News 24.
            channel.put("name", first.substring(first.lastIndexOf(',') + 1).trim());
        }
        for (String raw : lines) {
            String line = raw.trim();
            if (line.startsWith("http")) {
                // Only the first http line counts. Its type is dash when .mpd appears anywhere in
                // it, otherwise hls.
                if (!channel.has("url")) {
                    channel.put("url", line);
                    channel.put("type", line.contains(".mpd") ? "dash" : "hls");
                }
            } else if (line.startsWith("#EXTVLCOPT:http-user-agent=")) {
                channel.put("user_agent", valueOf(line));
            } else if (line.startsWith("#EXTVLCOPT:http-referrer=")) {
                channel.put("referer", valueOf(line));
            } else if (line.startsWith("#EXTVLCOPT:http-origin=")) {
                channel.put("origin", valueOf(line));
            } else if (line.startsWith("#KODIPROP:inputstream.adaptive.license_key=")) {
                String key = valueOf(line);
                if (key.startsWith("http")) {
                    channel.put("license_url", key);
                } else if (key.contains(":")) {
                    channel.put("clearkey_kid", key.substring(0, key.indexOf(':')));
                    channel.put("clearkey_key", key.substring(key.indexOf(':') + 1));
                }
            }
        }
        return channel.has("url") ? channel : null;
    }

    /**
     * Takes everything after the first '=', trimmed, so a value may itself contain '='.
     */
    private static String valueOf(String line) {
        return line.substring(line.indexOf('=') + 1).trim();
    }
}
