/*
 * Implements StudentUserManagerService as a thin layer over the StudentUserManager object, so all
 * state lives there. User info is read from the current value of its flow, and the suspend paths
 * fall back to a network refresh. Neither getter returns null: when nothing is available, both
 * build an empty StudentUserInfoModel.
 */
package com.quavoro.student.user.service

import com.quavoro.student.user.user.StudentUserManager
import com.quavoro.student.user_export.StudentUserInfoModel
import com.quavoro.student.user_export.StudentUserManagerService
import com.quavoro.student.user_export.StudentUserManagerService.OnLoginListener
import com.quavoro.student.user_export.StudentUserManagerService.OnLogoutListener
import com.xiaojinzi.component.anno.ServiceAnno
import kotlinx.coroutines.flow.Flow

@ServiceAnno(singleTon = true, value = [StudentUserManagerService::class])
class UserManagerServiceImpl : StudentUserManagerService {
    override val isLogin: Boolean
        get() = StudentUserManager.isLoggedIn

    /**
     * The cached value comes first, then refreshUserInfo. If both are null, the result is an empty
     * model.
     */
    override suspend fun userInfo(): StudentUserInfoModel {
        val value = StudentUserManager.userInfoFlow.value
        return value ?: StudentUserManager.refreshUserInfo() ?: StudentUserInfoModel()
    }
    /**
     * Not part of the interface, and unlike the getters it can emit null.
     */
    val userInfoFlow: Flow<StudentUserInfoModel?>
        get() = StudentUserManager.userInfoFlow

    /**
     * Never refreshes, so it suits non-suspending callers but may return an empty model before any
     * load.
     */
    override fun getUserInfo(): StudentUserInfoModel {
        return StudentUserManager.userInfoFlow.value ?: StudentUserInfoModel()
    }

    override fun addOnLoginListener(listener: OnLoginListener) {
        StudentUserManager.addOnLoginListener(listener)
    }

    /**
     * Removes from the listener list directly, while adding goes through addOnLoginListener.
     */
    fun removeOnLoginListener(listener: OnLoginListener) {
        StudentUserManager.loginListeners.remove(listener)
    }

    override fun addOnLogoutListener(listener: OnLogoutListener) {
        StudentUserManager.addOnLogoutListener(listener)
    }

    /**
     * Removes from the listener list directly, while adding goes through addOnLogoutListener.
     */
    fun removeOnLogoutListener(listener: OnLogoutListener) {
        StudentUserManager.logoutListeners.remove(listener)
    }

    /**
     * Always refreshes and ignores the cached value; a null result becomes an empty model.
     */
    override suspend fun refreshUserInfo(): StudentUserInfoModel {
        return StudentUserManager.refreshUserInfo() ?: StudentUserInfoModel()
    }

    override suspend fun signOut() {
        StudentUserManager.signOut()
    }


    override suspend fun modifyUserName(name: String) {
        StudentUserManager.modifyUserName(name)
    }
}
