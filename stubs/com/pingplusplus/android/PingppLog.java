// Stand-in for the Ping++ logger (com.pingplusplus.android.PingppLog), not served by any registry: logs to logcat
// when Pingpp.DEBUG is on.
package com.pingplusplus.android;

import android.util.Log;

public final class PingppLog {
    private PingppLog() {
    }

    public static void d(String message) {
        if (Pingpp.DEBUG) {
            Log.d("Pingpp", String.valueOf(message));
        }
    }
}
