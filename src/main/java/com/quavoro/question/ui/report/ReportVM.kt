package com.quavoro.question.ui.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.question.api.questionApi
import com.quavoro.question.model.request.ReportRequest
import kotlin.coroutines.EmptyCoroutineContext

class ReportVM: BaseViewModel() {
    val request = ReportRequest()
    val reasons = MutableLiveData<List<String>>()
    val reportDone = MutableLiveData<Unit>()
    val error = MutableLiveData<String?>()

    /**
     * Reasons load once per ViewModel, so an activity recreated for a configuration change reuses
     * them.
     */
    init {
        val job = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val data = questionApi.getReportReasons().data
            reasons.value = data
        }
        onProgress(job)
        // The error message may be null, and observers of error must accept that.
        job.errorHandlers.add { _, throwable ->
            error.value = throwable.message
        }
        job.start()
    }
}
