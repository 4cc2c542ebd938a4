package com.quavoro.setting.ui.changepwd

import androidx.lifecycle.MutableLiveData
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel

class ChangePwdViewModel : BaseViewModel() {

    val verifyResult = MutableLiveData<String?>()

    val resetResult = MutableLiveData<String?>()

    /**
     * Set true once a change request finishes without throwing, and false by
     * onChangePasswordError.
     */
    val changeSuccess = MutableLiveData<Boolean?>()
}
