/*
 * Deletes the account through the API and signals success by setting Unit on writeOffResult; a
 * failing call never reaches that step.
 */
package com.quavoro.hr_double_push.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.hr_double_push.api.api
import com.quavoro.ktutils.core.launchCatchLazy
import kotlin.coroutines.EmptyCoroutineContext

class AccountViewModel : BaseViewModel() {
    val writeOffResult = MutableLiveData<Unit>()

    fun writeOffAccount() {
        val launch = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            api.destroyAccount()
            writeOffResult.value = Unit
        }
        // The job is created lazily so that the progress and error hooks are attached before it
        // starts.
        onProgress(launch)
        onErrorTips(launch)
        launch.start()
    }
}
