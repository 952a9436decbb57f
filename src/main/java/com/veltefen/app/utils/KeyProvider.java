package com.veltefen.app.utils;

/**
 * The secret shared with the platform API: it signs each request's ts and, through AESUtil, opens
 * the answer.
 */
public abstract class KeyProvider {

    private static final String KEY = "veltefen-platform-api-key-v1";

    public static String getKey() {
        return KEY;
    }
}
