/*
 * Classifies the current connection as none, unmetered or metered.
 */
package com.dorbebex.updater.upsdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /**
     * 0: no connection, 1: Wi-Fi (or another unmetered network), 2: a mobile or other metered one.
     */
    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            // No service, no active network, or a network not yet connected all give 0.
            if (info == null || !info.isConnected()) {
                return 0;
            }
            // The metered flag decides, not the transport, so a metered Wi-Fi also gives 2.
            return manager.isActiveNetworkMetered() ? 2 : 1;
        } catch (Throwable th) {
            LogUtils.logError("NetworkUtil", th);
            // Any failure, such as a missing permission, also reads as 0.
            return 0;
        }
    }
}
