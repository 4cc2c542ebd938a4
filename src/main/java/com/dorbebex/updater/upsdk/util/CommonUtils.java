/*
 * Helpers for the updater: they read a float support version from an installed package's
 * meta-data, turn a byte count into a localized MB or GB string, and close resources while
 * swallowing errors. The static fields hold shared cache and last-call state.
 */
package com.dorbebex.updater.upsdk.util;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class CommonUtils {
    public static long cachedTime;
    public static int cachedStatus = -1;
    /** When the last store request was made (uptime millis) and its type, to refuse a repeat within a second. */
    public static long lastCallTime;
    public static int lastCallType;

    public static float getSupportVersion(Context context) {
        try {
            // Flag 128 is PackageManager.GET_META_DATA; any failure, including a missing package
            // or absent meta-data, is logged and yields 0.0.
            return context.getPackageManager().getApplicationInfo("com.hihonor.systemappsupdater", 128).metaData.getFloat("update_support_version");
        } catch (Throwable th) {
            LogUtils.logError("CommonUtils", th);
            return 0.0f;
        }
    }

    public static String formatSize(Long l) {
        float gigabyte = 1.0737418E09f;
        // The unit switches to GB at 1,073,741,824 bytes; for example, 5,242,880 bytes gives "5.00
        // MB", and a null Long throws on unboxing.
        String str = l.longValue() < gigabyte ? "%s MB" : "%s GB";
        NumberFormat decimalFormat = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.getDefault()));
        String value;
        // Anything below 10 KB is shown as the smallest displayable value
        if (l.longValue() < 10240.0f) {
            value = "0.01";
        } else if (l.longValue() < gigabyte) {
            value = decimalFormat.format(l.longValue() / 1.048576E06f);
        } else {
            value = decimalFormat.format(l.longValue() / gigabyte);
        }
        return String.format(Locale.getDefault(), str, value);
    }

    public static void closeQuietly(AutoCloseable autoCloseable) {
        if (autoCloseable != null) {
            try {
                // Any failure from close is ignored, and null input does nothing.
                autoCloseable.close();
            } catch (Throwable unused) {
                "CommonUtils".concat(":");
            }
        }
    }
}
