/*
 * On each HR login, reads this device's JPush registration ID and passes it to
 * PushHelper.applyPushToken; the login argument is not used.
 */
package com.quavoro.initializer

import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.quavoro.hr.user_export.HrUserManagerService
import com.quavoro.push.PushHelper

class HrLoginPushRegistrar(
    private val context: Context
) : HrUserManagerService.OnLoginListener {
    override fun onLogin(it: String) {
        PushHelper.applyPushToken(JPushInterface.getRegistrationID(context))
    }
}
