/*
 * Owns the ReportRequest that the screen's adapters and listeners fill in, loads the list of
 * report reasons when created, and submits the report. Both network jobs follow the same order:
 * create the job lazily, attach the progress and error handlers, then start it. A failure's
 * message goes to error.
 */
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
    val reportDone = MutableLiveData<Boolean>()
    val error = MutableLiveData<String?>()

    /**
     * Loading begins as soon as the view model is constructed, without waiting for any call from
     * the screen.
     */
    init {
        val job = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val data = questionApi.getReportReasons().data
            reasons.value = data
        }
        onProgress(job)
        job.onError.add { throwable ->
            error.value = throwable.message
        }
        job.start()
    }

    /**
     * Sends the report with the chosen reason; reportDone turns true once the server accepted it.
     */
    fun request(type: Int, content: String, targetId: Long?) {
        request.stype = type
        request.description = content
        // A null target or -1 leaves request.targetId as it was; for example, request(1, "x", -1L)
        // keeps the earlier value.
        if (targetId != null && targetId != -1L) {
            request.targetId = targetId
        }
        val job = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            questionApi.reportContent(request)
            // The flag is set only after reportContent returns without throwing.
            reportDone.value = true
        }
        onProgress(job)
        job.onError.add { throwable ->
            error.value = throwable.message
        }
        job.start()
    }
}
