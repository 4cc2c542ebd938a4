/*
 * Holds the LiveData that the identity screen observes and fills it from api.getUserInfo(). Both
 * loaders create a lazy job, register it with onProgress, and then start it. Only loadUserInfo
 * adds an error path, which shows a toast and posts to errorData.
 */
package com.quavoro.hr.user.ui.identity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.hr.user.api.api
import com.quavoro.ktutils.core.launchCatchLazy
import kotlin.coroutines.EmptyCoroutineContext

internal class PersonalAuthVM : BaseViewModel() {
    val userInfoData = MutableLiveData<String?>()
    val errorData = MutableLiveData<Throwable>()
    val masterAuthData = MutableLiveData<Boolean?>()

    /**
     * 获取用户信息中的主账号信息，失败时提示并发出错误
     */
    fun loadUserInfo() {
        // Because the job is lazy, the progress and error hooks are attached before start() runs
        // the request, so an early failure cannot slip past them.
        val launch = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            // Posts null when the response has no data, so observers must accept a null value.
            userInfoData.value = api.getUserInfo().data?.masterInfo
        }
        onProgress(launch)
        launch.onError.add { e ->
            onLoadUserInfoError(e)
        }
        launch.start()
    }

    private suspend fun onLoadUserInfoError(e: Throwable) {
        showToast(e.message)
        errorData.value = e
    }

    /**
     * 检查主账号认证状态
     * true: staffStatus 不为 0
     * false: staffStatus 为 0
     * null: 未取到用户信息
     */
    fun checkMastAccountAuth() {
        val launch = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val user = api.getUserInfo().data
            // For example, staffStatus 0 gives false, 3 gives true, and a missing data object
            // gives null.
            masterAuthData.value = if (user != null) user.staffStatus != 0 else null
        }
        onProgress(launch)
        launch.start()
    }
}
