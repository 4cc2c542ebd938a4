/*
 * Holds the modify-phone screen's state, which the captcha and event handlers write.
 */
package com.quavoro.setting.ui.modifyphone

import androidx.lifecycle.MutableLiveData
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.setting.ui.CountDown
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow

class ModifyPhoneViewModel : BaseViewModel() {
    /**
     * Six extra buffer slots let the countdown emit without suspending on a slow collector until
     * they fill.
     */
    val countDownFlow = MutableSharedFlow<CountDown>(extraBufferCapacity = 6)
    var countDownJob: Job? = null
    val verifyCodeData by lazy { MutableLiveData<String?>() }
    val verifyCodeFailed = MutableLiveData<Boolean?>()

    val savePhoneSuccess = MutableLiveData<Boolean?>()
}
