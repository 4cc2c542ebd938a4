/*
 * Saves a resume's honor list through the resume API and posts the given message to saveResult on
 * success.
 */
package com.quavoro.resume.ui.awardsexperience

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.resume.api.resumeApi
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.model.SaveResumeListDataRequest

class AwardsExperienceVM : BaseViewModel() {

    val saveResult = MutableLiveData<String>()

    fun saveData(uuid: String, msg: String?, educationBeanList: ArrayList<ResumeDetailResponse2.Info.Honor>) {
        val saveRequest = SaveResumeListDataRequest(educationBeanList, "honor", uuid)
        // saveResult is set only after saveResumeListData returns, so a thrown error goes to
        // onError and leaves it unchanged.
        viewModelScope.launchCatch(onError = {
            showToast("操作保存失败！请检查后重试.")
        }) {
            resumeApi.saveResumeListData(saveRequest)
            saveResult.value = msg
        }
    }
}
