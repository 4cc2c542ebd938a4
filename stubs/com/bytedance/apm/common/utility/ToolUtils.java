// Stand-in for the ByteDance APM tool helpers (com.bytedance.apm.common.utility.ToolUtils), not served by any
// registry, under the minified names the app's code calls: the process name (OooO00o) and whether the system is
// HarmonyOS (OooO0O0, never here).
package com.bytedance.apm.common.utility;

import android.app.Application;
import android.os.Build;

public final class ToolUtils {
    private ToolUtils() {
    }

    public static String OooO00o() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        return null;
    }

    public static boolean OooO0O0() {
        return false;
    }
}
