/*
 * Holds the update-name screen state. On creation it fetches the user's info once and publishes
 * the user name, possibly null, to userName. The update click handler sets updateResult after a
 * successful save.
 */
package com.quavoro.tv.ui.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.tv.api.tvServers
import kotlin.coroutines.EmptyCoroutineContext

class UpdateNameVM : BaseViewModel() {
    val updateResult = MutableLiveData<Unit>()
    val userName = MutableLiveData<String?>()

    init {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val value = tvServers.getUserInfoComplete().data
            userName.value = value?.userInfo?.userName
        }.apply {
            onProgress(this)
            onErrorTips(this)
        }.start()
    }
}
