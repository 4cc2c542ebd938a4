/*
 * Requests an SMS verification code. On success it records the phone number, resets
 * countdownSeconds to 60 and publishes the server message through verifyCodeResult, while failures
 * show an error toast.
 */
package com.quavoro.hr.user.ui.login

import androidx.lifecycle.viewModelScope
import com.quavoro.hr.user.api.api
import com.quavoro.hr.user.model.entity.SendMsgEntity
import com.quavoro.ktutils.core.launchCatchLazy
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 发送验证码
 */
fun HrLoginVM.getVerifyCode(phone: String, ticket: String, appId: String, randstr: String) {
    val lazy = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
        val params = SendMsgEntity(
            tel = phone,
            areaCode = appId,
            randStr = randstr,
            ticket = ticket
        )
        val data = api.sendSms(params)
        this@getVerifyCode.phone = phone
        countdownSeconds = 60
        verifyCodeResult.value = data.msg
    }
    onProgress(lazy)
    lazy.onError.add {
        showErrorToast(it)
    }
    // The job is created lazily, so it starts only here, after its progress and error hooks are
    // attached.
    lazy.start()
}
