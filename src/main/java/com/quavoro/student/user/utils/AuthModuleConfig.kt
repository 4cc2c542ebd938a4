/*
 * Holds a process-wide application reference and a login-success callback interface, both used by
 * jumpOnLoginSuccess to route navigation after login.
 */
package com.quavoro.student.user.utils

import android.app.Activity
import com.quavoro.base.MyApplication
import com.quavoro.student.user_export.GuideDataResponse

/**
 * 用户模块的配置，配置需要在module外实现的能力
 */
object AuthModuleConfig {
    @JvmField
    var application: MyApplication? = null

    interface OnLoginSuccessJumpListener {
        fun onLoginSuccessJump(
            context: Activity,
            bean: GuideDataResponse?
        )
    }
}
