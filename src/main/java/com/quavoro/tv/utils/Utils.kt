/*
 * Helpers for building a live preview URL, clearing this app's empty tasks, checking Wi-Fi and
 * picture-in-picture support, and shortening user names for display.
 */
package com.quavoro.tv.utils

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

/**
 * Appends the id as the last path segment of a fixed preview address, with no validation or
 * encoding.
 */
fun buildPreviewUrl(liveId: Long): String {
    val url = "https://live.app.example/m/preview/$liveId"
    return url
}

fun clearEmptyAppTasks(context: Context) {
    val activityManager = context.applicationContext?.getSystemService(ActivityManager::class.java)
    activityManager?.appTasks?.forEach { appTask ->
        // Activity 个数
        val numActivities = appTask.taskInfo.numActivities
        // Only tasks with no activities left are finished and removed; tasks that still hold an
        // activity are kept.
        if (numActivities == 0) {
            appTask.finishAndRemoveTask()
        }
    }
}

fun Context.isWifiConnected(): Boolean {
    val connectivityManager = getSystemService(ConnectivityManager::class.java)
        ?: return false
    val activeNetwork = connectivityManager.activeNetwork
    val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
    // Gives false when the service is missing, there is no active network, or its capabilities
    // lack Wi-Fi transport.
    return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
}

fun Context.hasPictureInPicture(): Boolean {
    val supportPictureInPicture =
        Build.VERSION.SDK_INT >= 24 &&
                packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
    return supportPictureInPicture
}

fun truncateUserName(userName: String): String {
    // Names of up to 10 characters pass through unchanged; a 12-character name keeps its first 10
    // and gains "...", giving 13 characters.
    val truncatedUserName = if (userName.length > 10) userName.substring(0, 10) + "..." else userName
    return truncatedUserName
}
