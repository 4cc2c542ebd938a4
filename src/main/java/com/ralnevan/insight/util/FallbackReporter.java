package com.ralnevan.insight.util;

import android.util.Log;

/**
 * The SDK's trace of what it did and of its own failures, in the log only: a failure to report
 * must never become another crash.
 */
public final class FallbackReporter {
    private static final String TAG = "npth";

    private FallbackReporter() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void report(String msg) {
        Log.i(TAG, msg);
    }

    /** Called from a catch block: the failure itself was already swallowed there. */
    public static void logError() {
        Log.w(TAG, "report failed");
    }

    public static void reportError() {
        logError();
    }

    public static void onError() {
        logError();
    }

    /** The crash report could not be sent; a second failure is left to the caller. */
    public static void reportFallback() {
        Log.w(TAG, "crash report failed, fallback");
    }
}
