/*
 * Makes the two password-reset code requests and publishes each code through verifyCodeLiveData.
 * Both run through launchCatch, which turns an error into a toast; on success the response msg is
 * saved with saveVerifyCodeTime before it is posted.
 */
package com.quavoro.student.user.ui.findpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.utils.EncryptUtils
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.student.user.api.loginApi
import com.quavoro.student.user.utils.saveVerifyCodeTime

class FindPasswordViewModel : BaseViewModel() {
    val verifyCodeLiveData = MutableLiveData<String>()

    // Requests a password-reset code by SMS after the captcha has been passed
    fun getVerifyCode(areaCode: String, mobile: String, randStr: String, ticket: String) {
        viewModelScope.launchCatch(onError = { showErrorToast(it) }) {
            // The purpose "pwd" and the captcha randStr and ticket go with the request; the other
            // two optional arguments are null.
            val response = loginApi.getVerifyCode(
                EncryptUtils.currentDateTime(), areaCode, mobile, null, "pwd", randStr, ticket, null
            )
            val code = response.msg
            saveVerifyCodeTime("mobile", areaCode, mobile, code)
            verifyCodeLiveData.value = code
        }
    }

    // Requests a password-reset code by e-mail
    fun getVerifyCode(email: String) {
        viewModelScope.launchCatch(onError = { showErrorToast(it) }) {
            val response = loginApi.requestEmailVerifyCode(email, "pwd")
            val code = response.msg
            // E-mail codes are saved with a null area code, as checkCachedVerifyCode is called
            // with null for e-mail.
            saveVerifyCodeTime("email", null, email, code)
            verifyCodeLiveData.value = code
        }
    }
}
