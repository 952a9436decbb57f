package com.veltefen.app;

import android.net.Uri;

import java.io.UncheckedIOException;

import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/** Starts the stand-in API server once, at the port of the app's API setting. */
final class TestServer {
    static String base;

    static String ensure() {
        if (base == null) {
            int port = Uri.parse(UrlProvider.getApiUrl(RuntimeEnvironment.getApplication())).getPort();
            try {
                ApiServer.start(port);
            } catch (UncheckedIOException alreadyRunning) {
                // started by a test class of another sandbox
            }
            base = "http://127.0.0.1:" + port;
        }
        return base;
    }
}
