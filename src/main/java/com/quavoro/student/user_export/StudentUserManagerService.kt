/*
 * Defines the student user service: a login flag, a plain getUserInfo beside suspending userInfo
 * and refreshUserInfo, renaming, sign-out, and registration of login and logout listeners that
 * receive a token.
 */
package com.quavoro.student.user_export

import com.xiaojinzi.component.impl.service.ServiceManager

interface StudentUserManagerService {

    val isLogin: Boolean

    fun getUserInfo(): StudentUserInfoModel

    suspend fun userInfo(): StudentUserInfoModel

    suspend fun modifyUserName(name: String)

    suspend fun refreshUserInfo(): StudentUserInfoModel

    suspend fun signOut()

    fun addOnLoginListener(listener: OnLoginListener)

    fun addOnLogoutListener(listener: OnLogoutListener)

    interface OnLoginListener {
        fun onLogin(token: String)
    }

    interface OnLogoutListener {
        fun onLogout(token: String)
    }

    companion object {
        /**
         * Looks up the registered implementation through ServiceManager; the result is nullable,
         * so callers must handle its absence.
         */
        fun getService(): StudentUserManagerService? {
            return ServiceManager.get(StudentUserManagerService::class)
        }
    }
}
