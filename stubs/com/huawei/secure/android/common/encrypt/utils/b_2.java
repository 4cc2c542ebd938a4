// Stand-in for an HMS security library logger under its minified name
// (com.huawei.secure.android.common.encrypt.utils.b_2), which the app's code calls: writes to logcat.
package com.huawei.secure.android.common.encrypt.utils;

import android.util.Log;

public final class b_2 {
    private b_2() {
    }

    public static void b(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
