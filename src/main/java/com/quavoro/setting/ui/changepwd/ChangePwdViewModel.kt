package com.quavoro.setting.ui.changepwd

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel

class ChangePwdViewModel : BaseViewModel() {

    val verifyResult = MutableLiveData<String?>()

    val resetResult = MutableLiveData<String?>()

    /**
     * Set true once a change request finishes without throwing, and false by
     * onChangePasswordError.
     */
    val changeSuccess = MutableLiveData<Boolean?>()

    /**
     * The third field is the current password; in set mode (no current password) it is empty and
     * the request without it is sent.
     */
    fun changePassword(oldPassword: String, newPassword: String, verifyCode: String?) {
        viewModelScope.launchCatch(onError = { onChangePasswordError(it) }) {
            changePasswordRequest(oldPassword, newPassword, verifyCode?.takeIf { it.isNotEmpty() })
        }
    }
}
