// Stand-in for an HMS security library logger under its minified name (com.huawei.secure.android.common.ssl.util.e),
// which the app's code calls: writes to logcat.
package com.huawei.secure.android.common.ssl.util;

import android.util.Log;

public final class e {
    private e() {
    }

    public static void a(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
