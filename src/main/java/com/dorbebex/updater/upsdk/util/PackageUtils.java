/*
 * Small package-manager helpers that return zero or null instead of throwing.
 */
package com.dorbebex.updater.upsdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

public class PackageUtils {
    public static long toLongOrZero(String str) {
        try {
            // Null, non-numeric or out-of-range text all fall to the catch and give 0.
            return Long.parseLong(str);
        } catch (Throwable th) {
            "AppUtils".concat(":");
            return 0L;
        }
    }

    public static PackageInfo getPackageInfo2(Context context, String str) {
        try {
            return context.getPackageManager().getPackageInfo(str, 0);
        } catch (Throwable unused) {
            return null;
        }
    }

    public static String getVersionCodeString(PackageInfo packageInfo) {
        // Below API 28 the int versionCode is used; from 28 on, the long code is used. A null
        // PackageInfo gives null.
        return packageInfo == null ? null : Build.VERSION.SDK_INT < 28 ? String.valueOf(packageInfo.versionCode) : String.valueOf(packageInfo.getLongVersionCode());
    }
}
