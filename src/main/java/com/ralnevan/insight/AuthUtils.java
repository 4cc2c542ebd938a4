package com.ralnevan.insight;

import android.text.TextUtils;

/**
 * The monitors known to this process: the app's own (appInfo) and the one a report without a
 * monitor is counted against (defaultKey).
 */
public final class AuthUtils {
    public static volatile MonitorCrash appInfo;
    public static volatile MonitorCrash defaultKey;

    private AuthUtils() {
    }

    /**
     * The token that authenticates reports of the app with this aid; null for an unknown aid.
     */
    public static String getAuthToken(String aid) {
        MonitorCrash crash = appInfo;
        if (crash == null || TextUtils.isEmpty(aid) || !aid.equals(crash.config.aid)) {
            return null;
        }
        return crash.config.token;
    }
}
