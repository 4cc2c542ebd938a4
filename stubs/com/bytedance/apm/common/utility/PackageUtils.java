// Stand-in for the ByteDance APM package helper (com.bytedance.apm.common.utility.PackageUtils), not served by any
// registry, under the minified name the app's code calls: a package's info, or null when it is not installed.
package com.bytedance.apm.common.utility;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageUtils {
    private PackageUtils() {
    }

    public static PackageInfo OooO0O0(int flags, String packageName, Context context) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
