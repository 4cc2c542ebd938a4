/*
 * Fetches home-page data into two LiveData fields from launchCatch coroutines in viewModelScope.
 */
package com.quavoro.hr.user.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.core.launchCatch

import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.hr.user.api.api
import com.quavoro.hr.user.user.HrUserManager
import com.quavoro.hr.user_export.HrLoginUserInfoModel

class HrLoginHomeVM: BaseViewModel() {
    val draftCountLiveData = MutableLiveData<Int>()
    val userInfo = MutableLiveData<HrLoginUserInfoModel>()

    fun getDraftCount() {
        viewModelScope.launchCatch {
            // May store null when data or save is missing. The type 4 observer then shows the bare
            // label.
            draftCountLiveData.value = api.getInternTypeCount().data?.save
        }
    }

    fun loadUserInfo() {
        viewModelScope.launchCatch(onError = { showErrorToast(it) }) {
            // Without data, userInfo keeps its old value.
            val info = api.getUserInfo().data ?: return@launchCatch
            HrUserManager.notifyLogin(info)
            // A staffStatus of 0 gives 5 steps, and any other status gives 4.
            HrUserManager.userInfo.totalStep = if(info.staffStatus == 0) 5 else 4
            userInfo.value = info
        }
    }
}
