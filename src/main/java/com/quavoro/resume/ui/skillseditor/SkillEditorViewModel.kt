/*
 * Saves a resume's whole skill list under the "skill" type through resumeApi. On success it posts
 * successText to result; on failure it shows a network-error toast instead.
 */
package com.quavoro.resume.ui.skillseditor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.resume.api.resumeApi
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.model.SaveResumeListDataRequest

class SkillEditorViewModel : BaseViewModel() {
    private val mutableResult = MutableLiveData<String>()

    val result: LiveData<String> = mutableResult

    fun saveData(
        uuid: String,
        successText: String?,
        educationBeanList: ArrayList<ResumeDetailResponse2.Info.Skill>
    ) {
        val request = SaveResumeListDataRequest(
            educationBeanList,
            "skill",
            uuid
        )
        viewModelScope.launchCatch(
            onError = {
                showToast("保存失败，请检查网络后重试")
            }) {
            resumeApi.saveResumeListData(request)
            // This runs only after saveResumeListData returns without throwing, so observers of
            // result see only successful saves.
            mutableResult.value = successText
        }
    }
}
