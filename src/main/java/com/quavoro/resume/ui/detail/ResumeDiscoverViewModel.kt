/*
 * Loads one discover resume in two sequential requests. The first gets the discover model, and its
 * uuid and language select the detail. The model and detail are then published together as a pair.
 * Any failure publishes the exception message through error and is passed to handleError.
 */
package com.quavoro.resume.ui.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launch
import com.quavoro.resume.api.newApi
import com.quavoro.resume.api.resumeApi
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.model.ResumeDiscoverModel

class ResumeDiscoverViewModel : BaseViewModel() {

    private val mutableDetail = MutableLiveData<Pair<ResumeDiscoverModel, ResumeDetailResponse2>>()
    val detail: LiveData<Pair<ResumeDiscoverModel, ResumeDetailResponse2>> = mutableDetail

    private val mutableError = MutableLiveData<String?>()
    val error: LiveData<String?> = mutableError

    fun loadData() {
        viewModelScope.launch(
            error = { _, e ->
                mutableError.value = e.message
                handleError(e)
            }
        ) {
            val model = newApi.getResumeDiscover().data
            if (model != null) {
                val response =
                    resumeApi.getResumeDetail(model.uuid, model.language).data
                // A null detail publishes nothing and raises no error.
                if (response != null) {
                    mutableDetail.value = Pair(model, response)
                }
            } else {
                // No discover model shows a toast instead of publishing detail.
                shortToast("\u6682\u65e0\u6570\u636e")
            }
        }
    }
}
