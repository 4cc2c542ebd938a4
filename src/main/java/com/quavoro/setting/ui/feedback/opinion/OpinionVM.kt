/*
 * Submits feedback text through settingServers and signals success by posting Unit to adviceData,
 * which observers can react to.
 */
package com.quavoro.setting.ui.feedback.opinion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.setting.api.settingServers
import kotlin.coroutines.EmptyCoroutineContext

class OpinionVM : BaseViewModel() {

    private val mutableAdvice = MutableLiveData<Any>()
    val adviceData: LiveData<Any> = mutableAdvice

    fun advice(advice: String) {
        val job = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            settingServers.submitAdvice(advice, null)
            // Runs only if submitAdvice returns without throwing, so failures post nothing.
            mutableAdvice.value = Unit
        }
        onErrorTips(job)
        onProgress(job)
        // The job is started only after the error and progress handlers are attached to it.
        job.start()
    }

}
