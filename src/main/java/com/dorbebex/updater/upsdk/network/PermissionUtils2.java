/*
 * Reports whether the app holds the network-state permission for its own process and uid. The
 * result is false for a null context or when the permission check throws a RuntimeException; both
 * cases are logged.
 */
package com.dorbebex.updater.upsdk.network;

import android.content.Context;
import android.os.Process;

public class PermissionUtils2 {

    public static boolean hasNetworkStatePermission(Context context) {
        boolean z = false;
        if (context != null) {
            try {
                // Zero is PackageManager.PERMISSION_GRANTED, so any other result leaves z false.
                if (context.checkPermission("android.permission.ACCESS_NETWORK_STATE", Process.myPid(), Process.myUid()) == 0) {
                    z = true;
                }
            } catch (RuntimeException e) {
                "NetworkKit_".concat("ContextCompat");
                Logger2.logMessage("dealType rethrowFromSystemServer:", 5);
                Logger2.logException(e);
            }
            return z;
        }
        // A null context returns false without calling into the system.
        Logger2.logWithTag("ContextCompat", "param is null", 5);
        return false;
    }
}
