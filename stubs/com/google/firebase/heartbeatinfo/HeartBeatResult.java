// Stand-in for Firebase's heartbeat result: the stored usedDates under one userAgent key.
package com.google.firebase.heartbeatinfo;

import java.util.List;

public final class HeartBeatResult {
    public final List usedDates;
    public final String userAgent;

    public HeartBeatResult(List usedDates, String userAgent) {
        this.usedDates = usedDates;
        this.userAgent = userAgent;
    }
}
