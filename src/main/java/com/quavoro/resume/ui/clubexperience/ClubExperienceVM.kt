/*
 * Sends resume list saves and parse-step records to the resume API in viewModelScope and exposes
 * the outcome through read-only LiveData. A list save posts the caller's content to resultData. A
 * step save posts a fixed message to messageData. Errors go to the onError handler, which calls
 * showErrorToast.
 */
package com.quavoro.resume.ui.clubexperience

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.resume.api.resumeApi
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.model.SaveResumeListDataRequest

class ClubExperienceVM : BaseViewModel() {
    private val resultLiveData = MutableLiveData<String?>()
    val resultData: LiveData<String?> = resultLiveData

    private val messageLiveData = MutableLiveData<String>()
    val messageData: LiveData<String> = messageLiveData

    fun saveData(uuid: String, content: String?, educationBeanList: ArrayList<ResumeDetailResponse2.Info.Prac>) {
        // The list type is fixed to "prac". A caller needing another type can pass its own request
        // to saveDataAndSaveStep.
        val request = SaveResumeListDataRequest(educationBeanList, "prac", uuid)
        viewModelScope.launchCatch(onError = { e ->
            showErrorToast(e)
        }) {
            resumeApi.saveResumeListData(request)
            // Posted only after the save returns, so observers see content on success; null
            // content is still posted.
            resultLiveData.postValue(content)
        }
    }

    // Records the resume parsing step
    fun saveStep(map: HashMap<String, String>) {
        viewModelScope.launchCatch(onError = { e ->
            showErrorToast(e)
        }) {
            resumeApi.submitParseStep(map)
            messageLiveData.postValue("保存成功")
        }
    }


    fun saveDataAndSaveStep(
        request: SaveResumeListDataRequest,
        parseId: String,
        step: String,
        content: String?
    ) {
        viewModelScope.launchCatch(onError = { e ->
            showErrorToast(e)
        }) {
            // The step is submitted only after the list save succeeds. If the save throws, neither
            // the step nor the result is posted.
            resumeApi.saveResumeListData(request)
            val params = HashMap<String, String>()
            params["parse_id"] = parseId
            params["step"] = step
            resumeApi.submitParseStep(params)
            resultLiveData.postValue(content)
        }
    }
}
