/*
 * Fetches resume details through resumeApi in viewModelScope coroutines and publishes them as
 * LiveData. Thrown errors reach error through the launchCatch handler, while a response with no
 * msg sends its errorMsg to failure.
 */
package com.quavoro.resume.ui.resolve

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.resume.api.resumeApi
import com.quavoro.resume.model.ResumeDetailResponse2

class ResolveResumeViewModel : BaseViewModel() {

    /**
     * Set only by resolveResume, with the msg of a single detail response.
     */
    private val resumeResult = MutableLiveData<Any>()
    val resume = resumeResult
    private val errorMessage = MutableLiveData<String?>()
    val error = errorMessage
    private val resolvedPair = MutableLiveData<Pair<ResumeDetailResponse2, ResumeDetailResponse2>>()
    val resolved = resolvedPair
    val failure = MutableLiveData<String?>()
    val failureData = failure

    fun loadOnlineAndResolveResume(id: Int) {
        viewModelScope.launchCatch(onError = {
            errorMessage.value = it.message
            showToast(it.message)
        }) {
            // The parse result is a resume of its own, under the parse id.
            val resp = resumeApi.getResumeDetail(id.toString(), null)
            // A null resp and a null msg both land in failure; when resp itself is null, the value
            // posted is null.
            resp?.msg?.let {
                    service ->
                val resp1 = resumeApi.getResumeDetail(service.groupId, null)
                resolvedPair.value = service to (resp1?.msg ?: throw Throwable("暂无数据"))
            } ?: run { failure.value = resp?.errorMsg }
        }
    }

    fun resolveResume(id: Int) {
        viewModelScope.launchCatch(onError = {
            errorMessage.value = it.message
        }) {
            val post = resumeApi.getResumeDetail(id.toString(), null)
            post?.msg?.let { resumeResult.value = it } ?: run { failure.value = post?.errorMsg }
        }
    }
}
