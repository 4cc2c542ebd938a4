/*
 * Declares the login, logout and verification-code operations that other modules call for student
 * authentication. The implementation is obtained through ServiceManager rather than constructed
 * directly.
 */
package com.quavoro.student.user_export

import android.content.Context
import androidx.fragment.app.Fragment
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * The suspend functions must be called from a coroutine. getVerifyCode and resetPassword return
 * the server's message as a nullable String.
 */
interface StudentAuthService {
    companion object {
        /**
         * Looks up the StudentAuthService implementation from ServiceManager on each call instead
         * of holding one.
         */
        fun getService() = ServiceManager.get(StudentAuthService::class)
    }
    /**
     * 开始登录
     */
    fun startLoginActivity(context: Context)
    /**
     * 获取“我的”页面
     */
    fun getMineFragment(): Fragment
    /**
     * 登出
     */
    suspend fun logout(context: Context)
    /**
     * 登录异常
     */
    fun loginException(context: Context, message:String)
    /**
     * 登录过期
     */
    fun loginExpired(context: Context)
    /**
     * 登录成功后跳转
     */
    fun loginSuccessJump(context: Context, response: GuideDataResponse, callback: Runnable?)

    /**
     * codeId and scene may be null. The result is the server's message, which may be null.
     */
    suspend fun getVerifyCode(
        area: String,
        phone: String,
        sign: String,
        codeId: String?,
        imageCode: String,
        session_id: String,
        deviceId: String,
        scene: Int?
    ): String?
    suspend fun resetPassword(
        password: String,
        verifyCode: String,
        phone: String,
        sessionId: String
    ): String?
}
