/*
 * Asks the PackageManager for a package's version name, its version code, or whether it is
 * present, using the API 33 flags overload on newer devices. A blank package name returns a
 * sentinel at once: an empty string, -1, or false. A missing package gives the same sentinel after
 * the lookup throws NameNotFoundException.
 */
package com.quavoro.ktutils.core

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.pm.PackageInfoCompat

fun Context.getAppVersionName(packageName: String): String {
    if (packageName.isBlank()) return ""
    return try {
        if (Build.VERSION.SDK_INT >= 33) {
            packageManager.getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(0L)
            ).versionName ?: ""
        } else {
            packageManager.getPackageInfo(
                packageName, PackageManager.GET_CONFIGURATIONS
            )?.versionName ?: ""
        }
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        ""
    }
}

fun Context.getAppVersionCode(packageName: String): Long {
    if (packageName.isBlank()) return -1L
    return try {
        // On API 28 and up this reads longVersionCode; on earlier versions it reads the int
        // versionCode.
        PackageInfoCompat.getLongVersionCode(
            if (Build.VERSION.SDK_INT >= 33) {
                packageManager.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(0L)
                )
            } else {
                packageManager.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS)
            }
        )
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        -1L
    } catch (e: Exception) {
        e.printStackTrace()
        -1L
    } catch (e: NoSuchMethodError) {
        e.printStackTrace()
        -1L
    }
}

fun Context.getSelfVersionName(): String = getAppVersionName(packageName)

fun Context.isAppInstalled(packageName: String): Boolean {
    if (packageName.isBlank()) return false
    return try {
        if (Build.VERSION.SDK_INT >= 33) {
            packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L))
        } else {
            packageManager.getPackageInfo(packageName, 0)
        }
        // This line is reached only when getPackageInfo returns without throwing; the returned
        // info itself is not used.
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
