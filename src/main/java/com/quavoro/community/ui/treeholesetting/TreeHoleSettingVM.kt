package com.quavoro.community.ui.treeholesetting

import androidx.lifecycle.MutableLiveData
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.community.api.api
import com.quavoro.community.model.request.PrivateSettingRequest
import com.quavoro.community.model.response.PrivateUserInfo

class TreeHoleSettingVM : BaseViewModel() {
    val settingInfo = MutableLiveData<PrivateSettingRequest?>()
    val blackUsers = MutableLiveData<Any?>()
    val blackUsersCount = MutableLiveData<Int?>()
    val userInfo = MutableLiveData<PrivateUserInfo?>()

    fun getBlackUsersList() {
        launchRequest({ showErrorToast(it) }) {
            // Requests only page 1 to read the total; missing data posts a null count.
            blackUsersCount.value = api.getBlackUsers(null, 1).data?.total
        }
    }

    fun getUserInfo() {
        launchRequest({ showErrorToast(it) }) {
            userInfo.value = api.getPrivateUserInfo().data
        }
    }

    fun updateSettingInfo(settingRequest: PrivateSettingRequest) {
        launchRequest({ showToast("更新设置失败") }) {
            api.updateSetting(settingRequest)
            // Set only after updateSetting returns without throwing; a failure shows a fixed toast
            // and leaves this value untouched.
            settingInfo.value = settingRequest
        }
    }
}
