/*
 * On each student logout, asks JPush to delete this device's alias with the fixed value 2; the
 * user ID is not used.
 */
package com.quavoro.initializer

import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.quavoro.student.user_export.StudentUserManagerService

class LogoutAliasCleaner(
    private val context: Context
) : StudentUserManagerService.OnLogoutListener {
    override fun onLogout(userId: String) {
        JPushInterface.deleteAlias(context, 2)
    }
}
