/*
 * Static wrappers for Android platform calls: registering a back-invoked callback, reading typed
 * serializable extras, building package info flags and looking up packages by name. The two
 * fixed-name lookups rethrow any failure, including the checked NameNotFoundException, without
 * declaring it. verifyPackageInstalled declares that exception and discards the result, so callers
 * learn whether a package is present only by whether the call throws.
 */
package app.intent;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

import java.io.Serializable;
import java.util.HashSet;

public abstract class AppIntentHelper {
    /**
     * This is an unchecked cast; a value that is not an OnBackInvokedCallback throws
     * ClassCastException here.
     */
    public static OnBackInvokedCallback asBackCallback(Object value) {
        return (OnBackInvokedCallback) value;
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback callback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    /**
     * The typed getSerializableExtra overload exists from API 33 on and returns null when no extra
     * of the given class is present.
     */
    public static Serializable getWeiboMessageExtra(Intent intent) {
        return intent.getSerializableExtra("message", WeiboMultiMessage.class);
    }

    public static Serializable getResultSet(Intent intent) {
        return intent.getSerializableExtra("key_result", HashSet.class);
    }

    public static PackageManager.PackageInfoFlags getEmptyPackageFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static PackageInfo getHeytapMarketInfo(PackageManager packageManager, PackageManager.PackageInfoFlags packageInfoFlags) {
        try {
            return packageManager.getPackageInfo("com.heytap.market", packageInfoFlags);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static PackageInfo getOppoMarketInfo(PackageManager packageManager, PackageManager.PackageInfoFlags packageInfoFlags) {
        try {
            return packageManager.getPackageInfo("com.oppo.market", packageInfoFlags);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static PackageManager.PackageInfoFlags getDefaultPackageFlags() {
        return PackageManager.PackageInfoFlags.of(8192L);
    }

    public static void verifyPackageInstalled(PackageManager packageManager, String packageName, PackageManager.PackageInfoFlags packageInfoFlags)
            throws PackageManager.NameNotFoundException {
        packageManager.getPackageInfo(packageName, packageInfoFlags);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
