/*
 * Loads and updates the user's private profile for role creation, running each server call in
 * viewModelScope through launchCatch so failures reach its onError block. Fetched profiles go into
 * userInfo. A role-name update posts the change, reads the profile again and then tells the
 * handler whether it worked.
 */
package com.quavoro.community.base

import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.community.api.privateApi
import com.quavoro.community.model.request.PrivateUserInfoRequest
import com.quavoro.community.model.response.PrivateUserInfo
import com.quavoro.community.ui.dialog.CreateRoleClickHandler
import com.quavoro.ktutils.core.launchCatch
import kotlinx.coroutines.flow.MutableStateFlow

open class CreateTreeHoleRoleVM: BaseViewModel(){

    /**
     * Set to true only after the update and the re-read both succeed, and to false when either
     * fails.
     */
    val isLoading = MutableStateFlow(false)

    val userInfo = MutableStateFlow<PrivateUserInfo?>(null)


    fun getPrivateUserInfo(msg: String) {
        viewModelScope.launchCatch(onError = {
            showToast(msg)
        }) {
            val info = privateApi.getPrivateUserInfo()
            userInfo.value = info.data
        }
    }


    //更新树洞的信息，返回当前加载状态
    fun updateTreeHoleRole(roleName: String, callback: CreateRoleClickHandler) {
        viewModelScope.launchCatch(onError = { e ->
            isLoading.value = false
            callback.invoke(false)
            showErrorToast(e)
        }) {
            val info = PrivateUserInfoRequest("", roleName)
            privateApi.updateUserInfo(info)
            // Reading the profile back after the update keeps userInfo in step with the saved role
            // name.
            userInfo.value = privateApi.getPrivateUserInfo().data
            isLoading.value = true
            callback.invoke(true)
        }
    }


    fun getRandomNewName(callback: CreateRoleClickHandler) {
        viewModelScope.launchCatch(onError = { e ->
            callback.invoke("")
            showErrorToast(e)
        }) {
            val info = privateApi.getRandomName()
            val name = info?.data
            // A null response, null data or an empty name all lead to the empty-string reply.
            if (!name.isNullOrEmpty()) {
                callback.invoke(name)
            } else {
                callback.invoke("")
                showToast("更换失败！请重试")
            }
        }
    }
}
