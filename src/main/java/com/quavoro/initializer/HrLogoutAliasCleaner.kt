/*
 * On each HR logout, asks JPush to delete this device's alias, passing the fixed value 2; the
 * argument is not used.
 */
package com.quavoro.initializer

import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.quavoro.hr.user_export.HrUserManagerService

class HrLogoutAliasCleaner(
    private val context: Context
) : HrUserManagerService.OnLogoutListener {
    override fun onLogout(it: String) {
        JPushInterface.deleteAlias(context, 2)
    }
}
