package com.veltefen.app.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256-GCM with the SHA-256 of KeyProvider's key. The answer carries the ciphertext, the IV and
 * the 16-byte tag as separate Base64 parts.
 */
public abstract class AESUtil {

    /** Returns "" when the parts are not Base64 or do not authenticate. */
    public static String decrypt(String payload, String iv, String tag) {
        try {
            byte[] key = MessageDigest.getInstance("SHA-256").digest(KeyProvider.getKey().getBytes(StandardCharsets.UTF_8));
            byte[] cipherText = Base64.decode(payload, Base64.DEFAULT);
            byte[] tagBytes = Base64.decode(tag, Base64.DEFAULT);
            // GCM expects the tag right after the ciphertext.
            byte[] sealed = new byte[cipherText.length + tagBytes.length];
            System.arraycopy(cipherText, 0, sealed, 0, cipherText.length);
            System.arraycopy(tagBytes, 0, sealed, cipherText.length, tagBytes.length);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                    new GCMParameterSpec(tagBytes.length * 8, Base64.decode(iv, Base64.DEFAULT)));
            return new String(cipher.doFinal(sealed), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
