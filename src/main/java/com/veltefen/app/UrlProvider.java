package com.veltefen.app;

import android.content.Context;

/**
 * The addresses the app uses, kept as settings in its resources.
 */
public abstract class UrlProvider {

    /** The platform API. */
    public static String getApiUrl(Context context) {
        return context.getString(R.string.api_url);
    }

    /** The link that the Telegram action opens. */
    public static String getUrl(Context context) {
        return context.getString(R.string.telegram_url);
    }
}
