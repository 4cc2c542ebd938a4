/*
 * Keeps one process-wide login state for the student: a flag, a state flow with the current user's
 * info, and login and logout listener lists. init sets the flag from the stored token, checks it
 * with the server, then restores the cached user or signs out. login and logout flip the flag, set
 * the analytics device id and notify listeners. Server user info is written to both the flow and
 * the local database, and accounts without a bound phone are signed out.
 */
package com.quavoro.student.user.user

import com.quavoro.dalibrary.DAHelper
import com.quavoro.httplibrary.ApiException
import com.quavoro.httplibrary.student.cookie.StudentCookieHelper
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.processLifecycleScope
import com.quavoro.ktutils.core.withIo
import com.quavoro.student.user.api.loginApi
import com.quavoro.student.user.model.ModifyUserInfoRequest
import com.quavoro.student.user.user.db.UserDatabase
import com.quavoro.student.user.utils.getSessionToken
import com.quavoro.student.user_export.StudentUserInfoModel
import com.quavoro.student.user_export.StudentUserManagerService.OnLoginListener
import com.quavoro.student.user_export.StudentUserManagerService.OnLogoutListener
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.flow.MutableStateFlow

object StudentUserManager {

    /**
     * init sets this from whether a session token exists, before the server confirms it; logout
     * returns early while it is false.
     */
    var isLoggedIn = false

    val loginListeners = arrayListOf<OnLoginListener>()
    val logoutListeners = arrayListOf<OnLogoutListener>()

    fun addOnLoginListener(listener: OnLoginListener) {
        // A listener already in the list is ignored; a new one is called at once when logged in,
        // with an empty id if no user info is loaded yet.
        if (!loginListeners.contains(listener)) {
            loginListeners.add(listener)
            if (isLoggedIn) {
                listener.onLogin(currentUserId())
            }
        }
    }

    fun addOnLogoutListener(listener: OnLogoutListener) {
        if (!logoutListeners.contains(listener)) {
            logoutListeners.add(listener)
        }
        // This check is outside the duplicate test, so any call made while logged out invokes the
        // listener, even one already registered.
        if (!isLoggedIn) {
            listener.onLogout(currentUserId())
        }
    }

    val userInfoFlow = MutableStateFlow<StudentUserInfoModel?>(null)
    fun currentUserId(): String {
        return userInfoFlow.value?.uuid ?: ""
    }

    /**
     * 初始化用户信息
     */
    fun init() {
        isLoggedIn = getSessionToken().isNotEmpty()
        processLifecycleScope.launchCatch(
            onError = {
                if (it is ApiException && (it.code == 101 || it.code in 600..699)) {
                    logout()
                }
            }
        ) {
            // 验证是否过期
            loginApi.checkLoginStatus()

            val sessionToken = getSessionToken()
            // Rows are looked up by session token, which refreshUserInfo stores as the uuid.
            val userInfo = UserDatabase.instance.value.userDao().queryUserInfo(sessionToken)
            // 保存信息到flow
            if (userInfo != null && userInfo.isBindTel) {
                userInfoFlow.value = userInfo
                login(sessionToken)
            } else {
                // A missing row or one without a bound phone ends the session on the server, then
                // locally.
                signOut()
            }
        }
    }

    /**
     * 自动登录
     */
    fun autoLogin() {
        login(getSessionToken())
    }

    fun login(userId: String) {
        if (userId.isBlank()) {
            return
        }
        isLoggedIn = true
        // The refresh runs in the background, so the listeners below fire before fresh info
        // arrives.
        processLifecycleScope.launchCatch {
            refreshUserInfo()
        }
        DAHelper.deviceId = userId
        loginListeners.forEach {
            it.onLogin(userId)
        }
    }


    fun logout() {
        if (!isLoggedIn) {
            return
        }
        isLoggedIn = false
        // Captured before the flow is cleared, because currentUserId returns empty afterwards.
        val uuid = currentUserId().ifBlank { getSessionToken() }
        StudentCookieHelper.clearCookies()
        userInfoFlow.value = null
        thread {
            UserDatabase.instance.value.clearAllTables()
        }
        DAHelper.deviceId = ""
        Dispatchers.IO.asExecutor().execute {
            UserDatabase.instance.value.clearAllTables()
        }
        // When no user info was loaded, the session token that login listeners received is used.
        if (uuid.isNotBlank()) {
            logoutListeners.forEach {
                it.onLogout(uuid)
            }
        }
    }

    suspend fun signOut() {
        loginApi.logout()
        logout()
    }

    suspend fun modifyUserName(name: String) {
        loginApi.updateUserInfo(ModifyUserInfoRequest(name))
        // If nothing is cached and the fetch returns null, the new name is saved only on the
        // server.
        val userInfo = userInfoFlow.value ?: refreshUserInfo()
        userInfo?.copy(name = name)?.let {
            withIo {
                userInfoFlow.value = it
                UserDatabase.instance.value.userDao().insert(it)
            }
        }
    }

    suspend fun refreshUserInfo(): StudentUserInfoModel? {
        val info = loginApi.getUserInfo().msg ?: return null
        info.uuid = getSessionToken()
        if (info.isBindTel) {
            withIo {
                userInfoFlow.value =  info
                UserDatabase.instance.value.userDao().insert(info)
            }
        } else {
            // The account has no bound phone, so the session ends.
            signOut()
            return null
        }
        return info
    }
}
