// Stand-in for the Meizu push logger under its minified name (com.meizu.cloud.pushsdk.f.a_2): writes to logcat.
package com.meizu.cloud.pushsdk.f;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void a(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void b(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
