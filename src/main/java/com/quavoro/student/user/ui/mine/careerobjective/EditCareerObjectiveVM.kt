/*
 * Holds the career objective being edited and loads or saves it through the API. A fetch posts the
 * server result to responseData and keeps a separate copy in objective, which the choosers edit.
 * checkChanged compares the two to set isChanged. saveData sends objective and on success posts
 * saveSuccess, then emits to the shared config streams; any error posts saveFailure and shows a
 * toast.
 */
package com.quavoro.student.user.ui.mine.careerobjective

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.student.baselibrary.config.configEvents
import com.quavoro.student.baselibrary.config.configFlow
import com.quavoro.student.user.api.loginApi

class EditCareerObjectiveVM : BaseViewModel() {

    /**
     * Working copy edited by the screen; it stays empty until a fetch replaces it.
     */
    var objective = CareerObjectiveResponse()

    private var hasChanged = false

    val isChanged
        get() = hasChanged

    val responseData = MutableLiveData<CareerObjectiveResponse>()

    val toastMessage = MutableLiveData<String?>()

    val saveSuccess = MutableLiveData<Unit>()

    val saveFailure = MutableLiveData<Unit>()

    fun getCareerObjective() {
        viewModelScope.launchCatch(onError = {
            toastMessage.postValue(it.message)
        }) {
            val response = loginApi.fetchCareerObjective().msg
            when (response) {
                // A null msg only shows a no-data toast and leaves objective as it is.
                null -> toastMessage.postValue("暂无数据")
                else -> {
                    // Keeping objective separate from the posted response lets checkChanged
                    // compare edits against the loaded baseline.
                    objective = response.copy()
                    responseData.postValue(response)
                }
            }
        }
    }

    fun checkChanged() {
        hasChanged =
            responseData.value == null || objective != responseData.value
    }

    fun saveData() {
        viewModelScope.launchCatch(onError = {
            saveFailure.postValue(Unit)
            showToast(it.message)
        }) {
            loginApi.saveCareerObjective(objective)
            saveSuccess.postValue(Unit)
            // Publish the first chosen city (nationwide when none) and the chosen jobs
            configFlow.emit(objective.cities?.firstOrNull() ?: "全国")
            // With no jobs chosen, an empty string is emitted.
            configEvents.emit(objective.jobs?.joinToString(",") ?: "")
        }
    }
}
