package com.quavoro.hr_double_push.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object Ext {

    /**
     * Opens the system page of this app's details, where its permissions are granted or revoked.
     */
    fun proceed(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }
}
