// Stand-in for the HMS core logger (com.huawei.hms.support.log.HMSLog), not served by any registry: writes to logcat.
package com.huawei.hms.support.log;

import android.util.Log;

public final class HMSLog {
    private HMSLog() {
    }

    public static void i(String tag, String message) {
        Log.i(String.valueOf(tag), String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(String.valueOf(tag), String.valueOf(message));
    }
}
