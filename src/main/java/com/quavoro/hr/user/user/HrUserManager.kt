/*
 * Keeps the HR login session in one place: the token, the current user in a LiveData, and the
 * login and logout listener lists. saveToken sets the in-memory token and stores an encoded copy
 * in preferences, all under HrTokenManager's write lock. notifyLogin publishes the user and then
 * tells the login listeners. clearToken wipes the token and preferences under the same lock,
 * clears the USER_HR cache on an IO coroutine, and tells the logout listeners only if a user was
 * set.
 */
package com.quavoro.hr.user.user

import androidx.lifecycle.MutableLiveData
import com.quavoro.cacheclean.CacheType
import com.quavoro.cacheclean.SxsCacheMan
import com.quavoro.hr.user_export.HrLoginUserInfoModel
import com.quavoro.hr.user_export.HrUserManagerService
import com.quavoro.httplibrary.hr.token.HrTokenManager
import com.quavoro.ktutils.core.processLifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString

object HrUserManager {
    /**
     * addLogoutListener skips duplicates; loginListeners is public and has no such check.
     */
    private val logoutListeners = arrayListOf<HrUserManagerService.OnLogoutListener>()
    fun addLogoutListener(listener: HrUserManagerService.OnLogoutListener) {
        if (!logoutListeners.contains(listener)) {
            logoutListeners.add(listener)
        }
    }

    val loginListeners = arrayListOf<HrUserManagerService.OnLoginListener>()

    val userInfoLiveData = MutableLiveData<HrLoginUserInfoModel?>(null)
    /**
     * Never null: when no user is set it returns a new default model.
     */
    val userInfo: HrLoginUserInfoModel get() = userInfoLiveData.value ?: HrLoginUserInfoModel()

    fun clearToken() {
        val lock = HrTokenManager.lock
        lock.writeLock().lock()
        HrTokenManager.preferences.edit().clear().apply()
        HrTokenManager.token = ""
        lock.writeLock().unlock()

        processLifecycleScope.launch(Dispatchers.IO) {
            SxsCacheMan.clearCache(CacheType.USER_HR)
        }

        // The uuid comes from the user captured before the value is nulled. A second call finds
        // null and notifies no one.
        userInfoLiveData.value?.let {
            userInfoLiveData.value = null
            logoutListeners.forEach { listener -> listener.onLogout(it.userUuid) }
        }
    }

    fun saveToken(value: String) {
        val lock = HrTokenManager.lock
        lock.writeLock().lock()
        // Any exception from encoding or storing is swallowed, so the unlock below still runs.
        try {
            HrTokenManager.token = value
            // A blank token is stored as an empty string, any other as the hex of its encoded bytes
            val storedValue = if (value.isBlank()) {
                ""
            } else {
                HrTokenManager.encode(value.toByteArray(Charsets.UTF_8).toByteString()).hex()
            }
            HrTokenManager.preferences.edit().putString("hr_token_value", storedValue).apply()
        } catch (e: Throwable) {
        }
        lock.writeLock().unlock()
    }

    fun notifyLogin(user: HrLoginUserInfoModel) {
        // LiveData's value setter must run on the main thread.
        userInfoLiveData.value = user
        loginListeners.forEach {
            it.onLogin(user.userUuid)
        }
    }
}
