/*
 * Checks a job keyword and saves a shared intern entity through the API inside viewModelScope,
 * passing failures to showErrorToast and signalling success via LiveData.
 */
package com.quavoro.hr.user.ui.intern

import androidx.collection.arrayMapOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.hr.user.api.api
import com.quavoro.hr.user.model.entity.SaveInternEntity

class PostJobVM: BaseViewModel() {

    val saveInternEntity = SaveInternEntity()

    val saveResult = MutableLiveData<Unit>()
    val checkJobResult = MutableLiveData<String>()

    fun checkJob(keyword: String) = viewModelScope.launchCatch(onError = { showErrorToast(it) }) {
        api.checkIntern(arrayMapOf("keyword" to keyword))
        // Posted only after checkIntern returns without throwing; its response is not read.
        checkJobResult.value = keyword
    }

    fun savePracticeIntern() = viewModelScope.launchCatch(onError = { error ->
        showErrorToast(error)
    }) {
        saveInternEntity.isXz = false
        // saveResult fires only when the response carries non-null data.
        api.saveIntern(saveInternEntity).data?.let {
            saveResult.value = Unit
        }
    }

    fun saveSchoolRecruitmentIntern() = viewModelScope.launchCatch(onError = {
        showErrorToast(it)
    }) {

        // Same save as savePracticeIntern, but with isXz set to true on the shared entity.
        saveInternEntity.isXz = true
        api.saveIntern(saveInternEntity).data?.let {
            saveResult.value = Unit
        }
    }
}
