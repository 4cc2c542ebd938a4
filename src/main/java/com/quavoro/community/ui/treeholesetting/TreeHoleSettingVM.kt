/*
 * Holds the settings screen's state in LiveData, filling it from privateApi in coroutines on
 * viewModelScope. Load failures go to showErrorToast, and save failures to a fixed toast.
 * blackUsersCount takes the total from a first-page blacklist query, userInfo takes the current
 * privacy flags, and settingInfo is set only after a save succeeds.
 */
package com.quavoro.community.ui.treeholesetting

import androidx.lifecycle.MutableLiveData
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import com.quavoro.community.api.privateApi
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.community.model.request.PrivateSettingRequest
import com.quavoro.community.model.response.PrivateUserInfo

class TreeHoleSettingVM : BaseViewModel() {
    /**
     * Set only after updateSetting returns without throwing, so it holds the last saved request.
     */
    val settingInfo = MutableLiveData<PrivateSettingRequest?>()
    val blackUsers = MutableLiveData<Any?>()
    val blackUsersCount = MutableLiveData<Int?>()
    val userInfo = MutableLiveData<PrivateUserInfo?>()

    fun getBlackUsersList() {
        viewModelScope.launchCatch(onError = { showErrorToast(it) }) {
            // Only the total is kept from page 1; a missing response or data posts null.
            blackUsersCount.value = privateApi.getBlackUsers(null, 1)?.data?.total
        }
    }

    fun getUserInfo() {
        viewModelScope.launchCatch(onError = { showErrorToast(it) }) {
            userInfo.value = privateApi.getPrivateUserInfo().data
        }
    }

    fun updateSetting(isInteractive: Boolean, isReceiveDeliver: Boolean) =
        updateSettingInfo(PrivateSettingRequest(isInteractive, isReceiveDeliver))

    fun updateSettingInfo(settingRequest: PrivateSettingRequest) {
        // On failure settingInfo stays unchanged, so its observers are not notified.
        viewModelScope.launchCatch(onError = { showToast("更新设置失败") }) {
            privateApi.updateSetting(settingRequest)
            settingInfo.value = settingRequest
        }
    }
}
