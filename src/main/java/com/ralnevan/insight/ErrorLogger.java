package com.ralnevan.insight;

import android.util.Log;

/**
 * The SDK's own failures: logged, never thrown, so monitoring cannot break the app.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(String tag, Throwable t) {
        Log.w(tag, "insight error", t);
    }

    public static void logError(String tag, Throwable t) {
        Log.e(tag, "insight error", t);
    }
}
