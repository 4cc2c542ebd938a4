/*
 * Sends a password reset with the password passed through EncryptUtils.encodeCodePoints and
 * publishes the server's msg in resetResult.
 */
package com.quavoro.setting.ui.resetpwd

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.utils.EncryptUtils
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.setting.api.settingServers
import kotlin.coroutines.EmptyCoroutineContext

class ResetPwdViewModel: BaseViewModel() {

    val resetResult = MutableLiveData<String?>()

    fun resetPassword(areaCode: String, account: String, password: String, verifyCode: String) {
        val job = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            resetResult.value = settingServers.resetPassword(
                areaCode,
                account,
                EncryptUtils.encodeCodePoints(password),
                verifyCode
            ).msg
        }
        // The handler is attached before start(), so a failed request shows an error toast and
        // leaves resetResult unchanged.
        job.onError { e -> showErrorToast(e) }
        job.start()
    }

}
