package monitor.core.runtime.log;

import android.util.Log;

import sdk.apm.core.ApmGlobals;

/**
 * The monitoring SDK's debug log. Messages go to logcat only while ApmGlobals.debugEnabled is on;
 * errors always do.
 */
public final class ApmLogger {
    private static final String TAG = "APM";

    private ApmLogger() {
    }

    /** Parts are joined with a space. */
    public static void debug(String... parts) {
        if (ApmGlobals.debugEnabled) {
            Log.d(TAG, String.join(" ", parts));
        }
    }

    public static void debug(String msg, Throwable t) {
        if (ApmGlobals.debugEnabled) {
            Log.d(TAG, msg, t);
        }
    }

    public static void log(String... parts) {
        debug(parts);
    }

    public static void info(String msg, Throwable t) {
        if (ApmGlobals.debugEnabled) {
            Log.i(TAG, msg, t);
        }
    }

    public static void error(Throwable t) {
        Log.e(TAG, "error", t);
    }

    public static void logError(Throwable t) {
        error(t);
    }

    public static void logException(Throwable t) {
        error(t);
    }
}
