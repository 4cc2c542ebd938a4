/*
 * Loads the resume summary and publishes it through summary; if the summary has no online resume,
 * it creates one and then loads again. A failed load shows a toast and is also posted to
 * errorMessage, while a failed create only shows a toast.
 */
package com.quavoro.resume.ui.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.resume.api.resumeApi
import com.quavoro.resume.model.CreateResumeRequest
import com.quavoro.resume_export.model.ResumeSummaryResponse

class ResumeDetailViewModel : BaseViewModel() {
    val summary = MutableLiveData<ResumeSummaryResponse>()

    private val _errorMessage = MutableLiveData<Throwable>()
    val errorMessage = _errorMessage

    fun getResumeSummary() {
        viewModelScope.launchCatch(onError = {
            showErrorToast(it)
            _errorMessage.value = it
        }) {
            // A null response or a null msg ends the load quietly, with nothing posted and no
            // error reported.
            val resumeResp = resumeApi.getResumeSummary()?.msg ?: return@launchCatch
            if (resumeResp.online.isEmpty()) {
                createOnlineResume()
            } else {
                summary.value = resumeResp
            }
        }
    }

    // No online resume yet: create one, then load the summary again
    private fun createOnlineResume() {
        val data = CreateResumeRequest(type = "online")
        viewModelScope.launchCatch(onError = {
            showErrorToast(it)
        }) {
            resumeApi.createResume(data)
            getResumeSummary()
        }
    }
}
