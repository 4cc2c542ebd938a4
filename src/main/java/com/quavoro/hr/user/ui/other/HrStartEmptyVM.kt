/*
 * Fetches the signed-in user's info once, at construction; success publishes it to userInfo for
 * routing, and any failure clears the saved token and fires loginRequired.
 */
package com.quavoro.hr.user.ui.other

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.hr.user.api.api
import com.quavoro.hr.user.user.HrUserManager
import com.quavoro.hr.user_export.HrLoginUserInfoModel
import com.quavoro.ktutils.core.launchCatchLazy
import kotlin.coroutines.EmptyCoroutineContext

class HrStartEmptyVM : BaseViewModel() {

    val userInfo = MutableLiveData<HrLoginUserInfoModel?>()
    val loginRequired = MutableLiveData<Unit>()

    init {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext){
            val response = api.getUserInfo()
            // A response without data just ends the job without an error, so neither LiveData
            // fires.
            val data = response.data ?: return@launchCatchLazy
            HrUserManager.notifyLogin(data)
            // A staffStatus of 0 gives five steps, and any other value gives four.
            HrUserManager.userInfo.totalStep = if (data.staffStatus == 0) 5 else 4
            userInfo.value = data
        }.apply {
            onProgress(this)
            onError.add{
                HrUserManager.saveToken("")
                loginRequired.value = Unit
            }
            start()
        }
    }
}
