/*
 * View model holding the latest verification-code request result, written by
 * ModifyPhoneTicketHandler.
 */
package com.quavoro.resume.ui.editPersonalInfo.edit.phone

import androidx.lifecycle.MutableLiveData

import com.quavoro.baselibrary.view.viewmodel.BaseViewModel

class ModifyPhoneVM : BaseViewModel() {
    val verifyCodeResult = MutableLiveData<String?>()
}
