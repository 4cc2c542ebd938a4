package com.quavoro.ktutils.core

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.appcompat.app.OooO0OO_2
import androidx.core.content.pm.PackageInfoCompat

import app.intent.AppIntentHelper

fun Context.getAppVersionName(packageName: String): String {
    // A blank name returns an empty string without querying the package manager.
    if (packageName.isBlank()) return ""
    return try {
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 the flags come from OooO0OO_2.OooO0O0().
            packageManager.getPackageInfo(
                packageName,
                OooO0OO_2.OooO0O0()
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
    // -1 stands for a blank name or any failed lookup.
    if (packageName.isBlank()) return -1L
    return try {
        PackageInfoCompat.getLongVersionCode(
            if (Build.VERSION.SDK_INT >= 33) {
                packageManager.getPackageInfo(
                    packageName,
                    OooO0OO_2.OooO0O0()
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
            AppIntentHelper.verifyPackageInstalled(
                packageManager, packageName, AppIntentHelper.getDefaultPackageFlags()
            )
        } else {
            packageManager.getPackageInfo(packageName, 8192)
        }
        // Reached only when the lookup didn't throw, meaning the package was found.
        true
    } catch (e: PackageManager.NameNotFoundException) {
        // Only a missing package maps to false; other exceptions propagate.
        false
    }
}
