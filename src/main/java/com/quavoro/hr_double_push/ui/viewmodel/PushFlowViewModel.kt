/*
 * Starts and stops a room's live push through the API: startPushWithApi publishes the push info
 * returned for roomId to pushInfoLiveData unless the server reports the account already live, and
 * the companion factory passes roomId into the ViewModel when the provider creates it.
 */
package com.quavoro.hr_double_push.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.hr_double_push.api.api
import com.quavoro.hr_double_push.model.PushInfo
import com.quavoro.ktutils.core.launchCatch

class PushFlowViewModel(
    val roomId: Long
): BaseViewModel() {

    val pushInfoLiveData: MutableLiveData<PushInfo> = MutableLiveData()

    var message: String = ""

    //startPushWithApi并获取到推流信息
    fun startPushWithApi(){
        // A non-positive roomId ends here with a toast and no request is sent.
        if (roomId<=0){
            postToast("加入房间失败")
            return
        }
        // Request errors go to showErrorToast; a response whose data is null ends without any
        // update.
        viewModelScope.launchCatch(
            onError = {
                showErrorToast(it)
            },
            block = {
                val resp = api.startLive(roomId)
                val info = resp.data ?: return@launchCatch

                if (info.isLiving != 1) {

                    //当前账号没有在直播
                    pushInfoLiveData.value = info
                } else {
                    // Reached only when isLiving is exactly 1; any other value, including 0,
                    // publishes the info instead.
                    showToast("当前账号正在其他设备上直播该场次")
                }
            }
        )
    }

    fun stopPushWithApi() {
        viewModelScope.launchCatch(
            block = {
                api.stopLive(roomId,2)
            }
        )
    }

    companion object {
        fun factory(roomId: Long): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PushFlowViewModel(roomId = roomId) as T
            }
        }
    }
}
