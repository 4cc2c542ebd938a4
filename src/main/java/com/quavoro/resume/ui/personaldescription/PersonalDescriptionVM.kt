/*
 * Holds the personal description screen's server calls and publishes their results through
 * LiveData that the screen observes. Each call runs in viewModelScope through launchCatch, and any
 * failure is passed to showErrorToast.
 */
package com.quavoro.resume.ui.personaldescription

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.resume.api.resumeApi
import com.quavoro.resume.model.ResumeDefaultCaseModel
import com.quavoro.resume.model.SaveResumeStringDataRequest

class PersonalDescriptionVM : BaseViewModel() {
    /**
     * 默认求职案例
     */
    private val defaultCaseData: MutableLiveData<ResumeDefaultCaseModel> = MutableLiveData()
    /**
     * The public name refers to the same LiveData instance.
     */
    val defaultCaseAlias = defaultCaseData

    private val messageData: MutableLiveData<String> = MutableLiveData()
    val messageAlias = messageData
    val stepData: MutableLiveData<Any> = MutableLiveData()


    fun getDefaultCase() {
        viewModelScope.launchCatch(onError = {
            showErrorToast(it)
        }) {
            // Publishes the data field of the response; 3 is passed to the API as given.
            defaultCaseData.value = resumeApi.getDefaultCase(3).data
        }
    }

    /**
     * 保存下一步
     */
    fun saveStep(parseId: String, step: String) {
        viewModelScope.launchCatch(onError = {
            showErrorToast(it)
        }) {
            resumeApi.submitParseStep(hashMapOf(Pair("parse_id", parseId), Pair("step", step)))
            // A new object is posted on each success, so observers are triggered even though the
            // payload has no meaning.
            stepData.value = Any()
        }
    }

    /**
     * 保存数据到服务器
     */
    fun savePersonalDescription(
        uuid: String, description: String,
        parseId: String, step: String
    ) {
        viewModelScope.launchCatch(onError = {
            showErrorToast(it)
        }) {
            // The description goes out under the field name "description" for the given resume
            // uuid.
            val request = SaveResumeStringDataRequest(description, "description", uuid)
            resumeApi.saveResumeStringData(request)
            val map = hashMapOf(Pair("parse_id", parseId), Pair("step", step))
            // The step is submitted only after the description save returns; if that save throws,
            // this call is skipped.
            resumeApi.submitParseStep(map)
            // The success message is posted only after both requests have completed.
            messageData.value = "保存成功"
        }
    }
}
