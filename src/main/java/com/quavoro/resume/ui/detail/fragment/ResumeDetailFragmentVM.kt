/*
 * Fetches one resume's detail in the view model's coroutine scope and publishes either the
 * response's msg payload or the thrown exception through two LiveData fields that the UI observes.
 */
package com.quavoro.resume.ui.detail.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.resume.api.resumeApi
import com.quavoro.resume.model.ResumeDetailResponse2
import kotlinx.coroutines.launch

//简历viewmodel
class ResumeDetailFragmentVM : BaseViewModel() {
    // 简历信息属性
    val resumeDetail = MutableLiveData<ResumeDetailResponse2>()

    // 错误属性
    val error = MutableLiveData<Throwable>()

    fun getResumeDetail(userLang: String, resumeId: String) {
        viewModelScope.launch {
            try {
                val info = resumeApi.getResumeDetail(userLang, resumeId)
                // A null response still sets resumeDetail, to null, instead of skipping the
                // update.
                resumeDetail.value = info?.msg
            } catch (exception: Throwable) {
                error.value = exception
            }
        }
    }
}
