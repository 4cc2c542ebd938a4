/*
 * Registered as the single shared AuthService implementation, it handles a failed or expired
 * login. In both cases it shows a toast, clears the stored user through UserManager and opens
 * LoginActivity.
 */
package com.quavoro.authentication.service

import android.content.Context
import authservice.AuthService
import com.quavoro.authentication.ui.login.LoginActivity
import com.quavoro.authentication.user.UserManager
import com.quavoro.ktutils.core.ToastUtils
import com.xiaojinzi.component.anno.ServiceAnno

@ServiceAnno(
    value = AuthService::class,
    singleTon = true // 这里是单例
)
class AuthServiceImpl : AuthService {

    /**
     * The caller supplies the message text, whereas loginExpired always shows its own fixed text.
     */
    override fun loginException(context: Context, msg: String) {
        // 当前登录异常
        // 提示用户
        ToastUtils.showToast(context, msg)
        // 清理本地
        UserManager.clearUser()
        // 跳转到登录页面
        LoginActivity.LAUNCHER.launch(context)
    }

    /**
     * 登录过期
     */
    override fun loginExpired(context: Context) {
        // 清理本地
        UserManager.clearUser()
        // 提示用户
        ToastUtils.showToast(context, "登录过期，请重新登录")
        // 跳转到登录页面
        LoginActivity.LAUNCHER.launch(context)
    }
}
