package com.ralnevan.applog;

import android.util.Log;

/**
 * Where AppLog writes what it does; logcat unless the app's logger says otherwise.
 */
public interface ILogger {
    default void log(String msg, Throwable t) {
        Log.d("AppLog", msg, t);
    }
}
