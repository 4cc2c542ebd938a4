// Stand-in for the vivo push logger under its minified name (com.vivo.push.util.u), which the app's code calls.
package com.vivo.push.util;

import android.util.Log;

public final class u {
    private u() {
    }

    public static int a(String tag, String message) {
        return Log.e(tag, String.valueOf(message));
    }
}
