package com.quavoro.student.user.ui.resetpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.utils.EncryptUtils
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.student.user.api.loginApi

class ResetPasswordViewModel : BaseViewModel() {

    val resetResult = MutableLiveData<String>()

    fun resetPassword(
        areaCode: String,
        account: String,
        verifyCode: String,
        newPassword: String
    ) = viewModelScope.launchCatch(onError = { e ->
        showErrorToast(e)
    }) {
        // Set to the response message only on success. On failure, the error is shown and
        // resetResult keeps its last value.
        resetResult.value =
            loginApi.resetPassword(areaCode, account, EncryptUtils.encodeCodePoints(newPassword), verifyCode).msg
    }

}
