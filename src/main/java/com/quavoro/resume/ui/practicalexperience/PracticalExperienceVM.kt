/*
 * Sends resume experience entries and parse-step data to resumeApi in viewModelScope coroutines
 * and reports results through LiveData. Each call goes through launchCatch with an onError lambda
 * that calls showErrorToast. A successful list save posts a message to saveResult, and a
 * successful step submit alone posts to toastMessage.
 */
package com.quavoro.resume.ui.practicalexperience

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.resume.api.resumeApi
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.model.SaveResumeListDataRequest
import java.util.ArrayList
import java.util.HashMap

class PracticalExperienceVM : BaseViewModel() {
    private val saveResult = MutableLiveData<Any?>()
    val saveResultLiveData = saveResult
    private val toastMessage = MutableLiveData<Any>()
    val toastMessageLiveData = toastMessage


    fun saveData(uuid: String, msg: String?, educationBeanList: ArrayList<ResumeDetailResponse2.Info.Experience>) {
        // Wraps the list under the literal section key "experience" together with uuid.
        val  saveResumeListDataRequest = SaveResumeListDataRequest(
            educationBeanList,
            "experience",
            uuid
        )
        saveResumeListDataRequest.let {
            viewModelScope.launchCatch(
                onError = {
                    showErrorToast(it)
                }
            ) {
                resumeApi.saveResumeListData(it)
                // msg is nullable, so observers can receive null on success.
                saveResult.postValue(msg)
            }
        }
    }

    fun saveDataAndSaveStep(saveResumeListDataRequest: SaveResumeListDataRequest, data: HashMap<String, String>, msg: String) {
        saveResumeListDataRequest.let {
            viewModelScope.launchCatch(
                onError = {
                    showErrorToast(it)
                }
            ) {
                // This call must finish before the step submit, so if it throws, the step is never
                // sent.
                resumeApi.saveResumeListData(it)
                resumeApi.submitParseStep(data)
                saveResult.postValue(msg)
            }
        }
    }

    fun saveStep(data: HashMap<String, String>) {
        viewModelScope.launchCatch(
            onError = {
                showErrorToast(it)
            }
        ) {
            resumeApi.submitParseStep(data)
            // Posts a fixed success text instead of a caller message.
            toastMessage.postValue("保存成功")
        }
    }
}
