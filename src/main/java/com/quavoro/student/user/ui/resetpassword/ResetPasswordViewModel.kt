package com.quavoro.student.user.ui.resetpassword

import androidx.lifecycle.MutableLiveData
import com.quavoro.baselibrary.utils.EncryptUtils
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.student.user.api.loginApi

class ResetPasswordViewModel : BaseViewModel() {

    val resetResult = MutableLiveData<String>()

    fun resetPassword(
        phone: String,
        code: String?,
        password: String,
        captcha: String?
    ) = launch(catchError = { e ->
        handleError(e)
    }) {
        // Set to the response message only on success. On failure, handleError runs and
        // resetResult keeps its last value.
        resetResult.value =
            loginApi.resetPassword(phone, code, EncryptUtils.encrypt(password), captcha).msg
    }

}
