/*
 * Requests a bind verification code for a mobile number and hands the returned key to the screen
 * through resultLiveData. The timestamp is taken when the request is made, and the key is saved
 * with the number before it is posted.
 */
package com.quavoro.student.user.ui.bind

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.utils.EncryptUtils
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.student.user.api.loginApi
import com.quavoro.student.user.utils.saveVerifyCodeTime
import kotlin.coroutines.EmptyCoroutineContext

class BindMobileViewModel : BaseViewModel() {

    val resultLiveData = MutableLiveData<String>()

    fun getVerifyCode(areaCode: String, mobile: String, platform: String, randStr: String, ticket: String) {
        val time = EncryptUtils.currentDateTime()
        // The job is started only after onProgress and onErrorTips are attached, so both see it
        // from its start.
        val job = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            // The response's msg is used as the verification code key.
            val verifyCodeKey = loginApi.getVerifyCode(
                time,
                areaCode,
                mobile,
                platform,
                "bind",
                randStr,
                ticket,
                null
            ).msg
            saveVerifyCodeTime("mobile", areaCode, mobile, verifyCodeKey)
            resultLiveData.value = verifyCodeKey
        }
        onProgress(job)
        onErrorTips(job)
        job.start()
    }
}
