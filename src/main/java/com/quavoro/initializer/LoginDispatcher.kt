/*
 * Student login listener whose action depends on kind: 0 sends the JPush registration ID to
 * PushHelper, and any other value starts the message modules for the logged-in user.
 */
package com.quavoro.initializer

import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.quavoro.message.MessageApplication
import com.quavoro.push.PushHelper
import com.quavoro.student.user_export.StudentUserManagerService

class LoginDispatcher(
    private val target: Any,
    private val kind: Int                 // 0: push registration, otherwise: message module
) : StudentUserManagerService.OnLoginListener {

    /**
     * The target is cast inside each branch, so it must be a Context when kind is 0 and a
     * MessageApplication otherwise.
     */
    override fun onLogin(it: String) {
        when (kind) {
            0 -> PushHelper.applyRegistrationId(JPushInterface.getRegistrationID(target as Context))
            else -> MessageApplication.initMessageModules(target as MessageApplication, it)
        }
    }
}
