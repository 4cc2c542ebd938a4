/*
 * Checks runtime permissions through the AndroidX compat helpers; both methods stop at the first
 * permission that decides the answer.
 */
package com.quavoro.ktutils.core

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionUtils {
    companion object {
        /**
         * @param permissions Permissions
         */
        fun hasPermissions(context: Context, vararg permissions: String): Boolean {
            // Empty permissions give true; any one not granted gives false.
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(
                        context, permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
            return true
        }

        fun isPermanentlyDenied(activity: Activity, perms: Collection<String>): Boolean {
            // Returns true at the first permission with no rationale to show; an empty collection
            // gives false.
            for (perm in perms) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                    return true
                }
            }
            return false
        }
    }
}
