/*
 * Holds the two setting switches as LiveData and keeps them in step with the server. The load
 * methods read each current state from settingServers. The set methods send the change, and if the
 * request fails they show an error and write back the opposite of the requested value, so the
 * switch reverts.
 */
package com.quavoro.setting.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.setting.api.settingServers
import kotlin.coroutines.EmptyCoroutineContext

class SettingViewModel : BaseViewModel() {
    //隐身状态接口
    val resumeStatus = MutableLiveData<Boolean>()
    //系统邀请开关
    val systemInviteSwitch = MutableLiveData<Boolean>()

    /**
     * 系统邀请开关接口
     */
    fun loadSystemInviteSwitch() {
        viewModelScope.launchCatch(
            onError = { showErrorToast(it) }
        ) {
            // The response's msg goes straight into the LiveData, so observers see the server's
            // state once the call returns.
            systemInviteSwitch.value = settingServers.getSystemInvite().msg
        }
    }

    /**
     * 隐身状态接口
     */
    fun loadResumeStatus() {
        viewModelScope.launchCatch(
            onError = { showErrorToast(it) }
        ) {
            resumeStatus.value = settingServers.getMyInvite().msg
        }
    }

    /**
     * 设置隐身状态接口
     */
    fun setHideResume(isChecked: Boolean) {
        viewModelScope.launchCatchLazy(
            EmptyCoroutineContext
        ) {
            // Checked sends "close" and unchecked sends "open". For example, setHideResume(true)
            // posts "close", and if that fails resumeStatus becomes false.
            settingServers.setMyInvite(if (isChecked) "close" else "open")
        }.apply {
            // The error handler is added before start() so that it is in place before the lazily
            // created job can run and fail.
            onError.add {
                showErrorToast(it)
                // 请求失败状态取反
                resumeStatus.value = !isChecked
            }
        }.start()
    }


    /**
     * 设置系统邀请开关接口
     */
    fun setSystemInviteSwitch(isChecked: Boolean) {
        viewModelScope.launchCatchLazy(
            EmptyCoroutineContext
        ) {
            // Unlike the hide-resume call, checked maps to "on" here.
            settingServers.setSystemInvite(if (isChecked) "on" else "off")
        }.apply {
            onError.add {
                showErrorToast(it)
                // 请求失败状态取反
                systemInviteSwitch.value = !isChecked
            }
        }.start()
    }
}
