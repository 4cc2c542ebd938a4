// Stand-in for the Tencent LiteAV SDK's internal log (com.tencent.liteav.base.util.LiteavLog), which
// the served AAR lacks: writes to the Android log.
package com.tencent.liteav.base.util;

import android.util.Log;

public class LiteavLog {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
