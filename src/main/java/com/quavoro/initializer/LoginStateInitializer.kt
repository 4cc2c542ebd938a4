/*
 * Registers student and HR login and logout listeners at startup, so later session changes are
 * handled by those listener classes. HR listeners are added only when
 * HrUserManagerService.getInstance() returns an instance.
 */
package com.quavoro.initializer

import android.content.Context
import androidx.startup.Initializer
import com.quavoro.hr.user_export.HrUserManagerService
import com.quavoro.student.user.user.StudentUserManager

/**
 * 登录后信息初始化
 *
 */
class LoginStateInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        StudentUserManager.addOnLoginListener(LoginDispatcher(context, 0))
        StudentUserManager.addOnLogoutListener(LogoutAliasCleaner(context))
        HrUserManagerService.getInstance()?.addOnLoginListener(HrLoginPushRegistrar(context))
        HrUserManagerService.getInstance()?.addOnLogoutListener(HrLogoutAliasCleaner(context))
    }

    /**
     * App Startup runs SDKInitializer before this create registers the listeners.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        SDKInitializer::class.java,
    )
}
