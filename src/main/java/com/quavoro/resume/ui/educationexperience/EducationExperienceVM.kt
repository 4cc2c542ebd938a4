/*
 * Runs the education screen's network calls in viewModelScope and reports outcomes through
 * LiveData. Each public method builds a lazily started coroutine with launchCatchLazy, attaches
 * onErrorTips and onProgress, and only then calls start(), so both hooks are in place before any
 * request runs. Success is signalled by stepResult set to "1", a toastMessage, or saveResult
 * carrying the position back. Nothing is posted to these LiveData when a call throws.
 */
package com.quavoro.resume.ui.educationexperience

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.resume.api.resumeApi
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.model.SaveResumeListDataRequest
import kotlin.coroutines.EmptyCoroutineContext

class EducationExperienceVM : BaseViewModel() {
    var education = ResumeDetailResponse2.Info.Education()
    val saveResult = MutableLiveData<String?>()
    val stepResult = MutableLiveData<String>()
    val toastMessage = MutableLiveData<String>()

    // Reports the resolve step reached for the given parse id; the response is ignored
    private suspend fun submitStep(parseId: String?, step: String) {
        // A null parseId is sent as an empty string rather than being left out.
        val map = hashMapOf("parse_id" to (parseId ?: ""), "step" to step)
        resumeApi.submitParseStep(map)
    }

    fun saveStep(parseId: String?, step: String) {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            submitStep(parseId, step)
            stepResult.value = "1"
        }.also {
            onErrorTips(it)
            onProgress(it)
        }.start()
    }

    fun saveDataAndSaveStep(any: SaveResumeListDataRequest, parseId: String?, step: String) {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            resumeApi.saveResumeListData(any)
            // The step is submitted only after the save call returns, so a failed save skips the
            // step.
            submitStep(parseId, step)
            toastMessage.value = "保存成功"
        }.also {
            onErrorTips(it)
            onProgress(it)
        }.start()
    }

    /**
     * Null entries are dropped before sending. The request carries the whole list under type
     * "education" for this uuid.
     */
    fun saveData(uuid: String, position: String?, educationBeanList: ArrayList<ResumeDetailResponse2.Info.Education?>) {
        val any = SaveResumeListDataRequest(
            educationBeanList.filterNotNull(),
            "education",
            uuid
        )
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            resumeApi.saveResumeListData(any)
            // Echoing the position lets the observer tell which entry was saved; a null position
            // is posted as null.
            saveResult.value = position
        }.also {
            onErrorTips(it)
            onProgress(it)
        }.start()
    }
}
