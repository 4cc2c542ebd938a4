/*
 * Loads avatar URLs, fetches a random nickname and saves profile changes through privateApi, each
 * in a viewModelScope coroutine via launchCatch. Results reach observers through LiveData posted
 * with postValue, and failures go to each call's onError block.
 */
package com.quavoro.community.ui.treeholeinfoedit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.community.api.privateApi
import com.quavoro.community.model.request.PrivateUserInfoRequest
import com.quavoro.ktutils.core.launchCatch

class PersonalInfoViewModel : BaseViewModel() {
    val avatarList = MutableLiveData<List<String>>()
    val nickName = MutableLiveData<String>()
    val newName = MutableLiveData<String?>()
    val toastMessage = MutableLiveData<String>()

    fun getAvatarList() {
        viewModelScope.launchCatch(onError = {
            avatarList.postValue(emptyList())
        }) {
            // A null response or null data yields an empty list, and blank entries are dropped.
            avatarList.postValue(privateApi.getHeadList()?.data.orEmpty().filter { it.isNotEmpty() })
        }
    }

    fun changeName() {
        viewModelScope.launchCatch(onError = {
            showErrorToast(it)
        }) {
            val names = privateApi.getRandomName()?.data
            // Null and an empty string are both treated as failure, so observers get null plus a
            // toast.
            if (names.isNullOrEmpty()) {
                newName.postValue(null)
                showToast("获取新昵称失败")
            } else {
                newName.postValue(names)
            }
        }
    }

    fun updateUserInfo(request: PrivateUserInfoRequest) {
        viewModelScope.launchCatch(onError = {
            showErrorToast(it)
            toastMessage.postValue("保存失败")
        }) {
            privateApi.updateUserInfo(request)
            // Posted only if the update call returns without throwing; a throw goes to onError,
            // which posts the failure message instead.
            toastMessage.postValue("保存成功")
        }
    }

    companion object
}
