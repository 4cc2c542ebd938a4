/*
 * Loads a default case for a given type and saves the personal description through the resume API.
 * Results are published on two LiveData fields, defaultCase and saveMessage. Both requests run in
 * viewModelScope, so they end when the view model is cleared.
 */
package com.quavoro.resume.ui.educationexperience.editor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.resume.api.resumeApi
import com.quavoro.resume.model.ResumeDefaultCaseModel
import com.quavoro.resume.model.SaveResumeStringDataRequest
import kotlin.coroutines.EmptyCoroutineContext

class OneTextEditorViewModel : BaseViewModel() {

    val saveMessage = MutableLiveData<String>()
    val defaultCase = MutableLiveData<ResumeDefaultCaseModel>()

    fun getDefaultCase(type: Int) {
        val launch = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            defaultCase.value = resumeApi.getDefaultCase(type).data
        }
        launch.onError.add { showErrorToast(it) }
        launch.start()
    }

    fun savePersonalDescription(uuid: String, description: String) {
        // The server field is chosen by module; info carries the whole text.
        val request = SaveResumeStringDataRequest(description, "description", uuid)
        viewModelScope.launchCatch(onError = {
            showToast("保存失败！请检查后重试")
        }) {
            resumeApi.saveResumeStringData(request)
            // This is set only after the save call returns without throwing. On a failure the
            // error toast shows and saveMessage keeps its old value.
            saveMessage.value = "保存成功"
        }
    }
}
