/*
 * Saves the academic list under the given uuid as the "academic" module and reports through
 * resultLiveData. The message passed in is published only after saveResumeListData returns; on the
 * onError path a toast is posted instead and resultLiveData is left unchanged.
 */
package com.quavoro.resume.ui.academicexperience

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.resume.api.resumeApi
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.model.SaveResumeListDataRequest

class AcademicExperienceVM : BaseViewModel() {
    val resultLiveData = MutableLiveData<String?>()

    fun saveData(uuid: String, msg: String?, educationBeanList: ArrayList<ResumeDetailResponse2.Info.Academic>) {
        val request =
            SaveResumeListDataRequest(uuid = uuid, module = "academic", info = educationBeanList)
        viewModelScope.launchCatch(onError = { postToast("操作错误！请检查后重试") }) {
            resumeApi.saveResumeListData(request)
            resultLiveData.value = msg
        }
    }
}
