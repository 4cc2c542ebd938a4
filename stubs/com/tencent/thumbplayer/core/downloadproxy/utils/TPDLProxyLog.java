// Stand-in for the Tencent player's internal download-proxy log
// (com.tencent.thumbplayer.core.downloadproxy.utils.TPDLProxyLog), which no served AAR has: writes
// to the Android log.
package com.tencent.thumbplayer.core.downloadproxy.utils;

import android.util.Log;

public class TPDLProxyLog {

    public static void e(String tag, int level, String module, String message) {
        Log.e(tag, module + ": " + message);
    }
}
