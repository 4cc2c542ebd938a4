/*
 * Allows at most one pass per interval, measured from one static timestamp shared by all callers;
 * the interval in seconds is read with key "ra" and fallback 2.
 */
package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;

public class RateLimiter {
    private static long lastTriggerTime = 0;

    public static boolean isIntervalElapsed(Context context) {
        long intervalInSeconds = SPTool.getLong(context, "ra", 2L);
        long currentTime = System.currentTimeMillis();
        // A negative gap, from the clock moving back, also passes; with interval 2, a call 1500 ms
        // after the last pass returns false.
        if (currentTime - lastTriggerTime >= intervalInSeconds * 1000 ||
                currentTime - lastTriggerTime < 0) {
            lastTriggerTime = currentTime;
            return true;
        } else {
            return false;
        }
    }
}
