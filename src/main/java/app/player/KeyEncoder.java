package app.player;

import android.util.Base64;

/**
 * Hex to URL-safe, unpadded Base64 encoding for ClearKey DRM.
 */
public abstract class KeyEncoder {
    /**
     * Dashes and colons are dropped first: "0a-ff" gives bytes 0x0A 0xFF and "Cv8". A trailing odd
     * digit is ignored, and non-hex throws NumberFormatException.
     */
    public static String hexToBase64(String hex) {
        String normalized = hex.replace("-", "").replace(":", "");
        int len = normalized.length();
        byte[] bytes = new byte[len / 2];
        for (int i = 0; i + 1 < len; i += 2) {
            bytes[i / 2] = (byte) Integer.parseInt(normalized.substring(i, i + 2), 16);
        }
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP)
                .replace("=", "");
    }
}
