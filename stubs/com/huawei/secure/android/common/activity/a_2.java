// Stand-in for an HMS security library logger under its minified name
// (com.huawei.secure.android.common.activity.a_2), which the app's code calls: writes to logcat.
package com.huawei.secure.android.common.activity;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void a(String tag, String message, boolean error) {
        if (error) {
            Log.e(tag, String.valueOf(message));
        } else {
            Log.i(tag, String.valueOf(message));
        }
    }
}
