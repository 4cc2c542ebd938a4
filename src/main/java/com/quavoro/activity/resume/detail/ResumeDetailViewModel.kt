/*
 * Loads the resume summary from the API into LiveData, first creating an online resume when the
 * summary has none. getResumeSummary and createOnlineResume call each other: after a creation the
 * summary is fetched again, so resumeSummary is set only once the online entry is non-empty.
 * Deletion posts success and failure messages to separate LiveData.
 */
package com.quavoro.activity.resume.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.baselibrary.view.viewmodel.runRequest
import com.quavoro.ktutils.core.CoroutineUtils.launch
import com.quavoro.model.http.api.RetrofitClient
import com.quavoro.model.http.request.CreateResumeRequest
import com.quavoro.model.http.response.ResumeSummaryResponse

class ResumeDetailViewModel : BaseViewModel() {
    /**
     * Set only when the summary's online entry is non-empty; public and mutable, unlike the delete
     * streams.
     */
    val resumeSummary = MutableLiveData<ResumeSummaryResponse>()

    private val _deleteResumeResponse = MutableLiveData<String>()
    val deleteResumeResponse: LiveData<String>
        get() = _deleteResumeResponse

    private val _deleteResumeFail = MutableLiveData<String>()
    val deleteResumeFail: LiveData<String>
        get() = _deleteResumeFail

    private fun createOnlineResume() {
        val request = CreateResumeRequest().also { it.stype = "online" }
        viewModelScope.launch {
            runRequest { RetrofitClient.api.createResume(request) }
            // Reload so the newly created online resume is shown
            getResumeSummary()
        }.onError {
            handleError(it)
        }
    }

    fun deleteOnlineResume(guuid: String) {
        viewModelScope.launch {
            // A null msg is posted as an empty string, so observers still get a value.
            _deleteResumeResponse.value = runRequest { RetrofitClient.api.deleteResume(guuid) }.msg ?: ""
        }.onError {
            // Holds the exception's message, which may be null.
            _deleteResumeFail.value = it.message
        }
    }

    fun getResumeSummary() {
        viewModelScope.launch {
            startReq()
            val res = runRequest { RetrofitClient.api.getResumeSummary() }
            res.msg?.let {
                // Without an online resume one is created before showing the summary
                if (it.online.isEmpty()) {
                    createOnlineResume()
                } else {
                    resumeSummary.value = it
                }
            }
        }.onSuccess {
            // endReq runs after this outer launch succeeds; a creation started inside it runs in
            // its own coroutine.
            endReq()
        }.onError {
            handleError(it)
        }
    }

}
