// Stand-in for the JPush logger (cn.jpush.android.helper.Logger), not served by any registry: writes to logcat.
package cn.jpush.android.helper;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String message) {
        Log.d(String.valueOf(tag), String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(String.valueOf(tag), String.valueOf(message));
    }

    public static void ww(String tag, String message) {
        Log.w(String.valueOf(tag), String.valueOf(message));
    }
}
