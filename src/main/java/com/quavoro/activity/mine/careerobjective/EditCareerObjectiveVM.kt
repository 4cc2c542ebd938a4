/*
 * Loads a career objective, keeps an editable copy next to the loaded value, and saves that copy.
 * getCareerObjective fills careerObjectiveData and editedObjective. The UI edits editedObjective
 * and calls updateModified to compare the two. saveData sends the copy, signals success, then
 * publishes the chosen city and jobs on shared flows. A failed load goes to errorMessage, and a
 * failed save goes to the save-failure signal.
 */
package com.quavoro.activity.mine.careerobjective

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.ktutils.core.request
import com.quavoro.model.http.api.newApi
import com.quavoro.student.baselibrary.config.cityFlow
import com.quavoro.student.baselibrary.config.jobFlow
import kotlin.coroutines.EmptyCoroutineContext

class EditCareerObjectiveVM : BaseViewModel() {
    /**
     * Only updateModified writes this, so it is current only after that call.
     */
    var modified: Boolean = false
        private set
    val careerObjectiveData = MutableLiveData<CareerObjectiveResponse>()
    val errorMessage = MutableLiveData<String?>()
    val saveSuccess = MutableLiveData<Unit>()
    private val saveFailed = MutableLiveData<Unit>()
    /**
     * Same object as saveFailed, so observers of loadingState fire when a save fails.
     */
    val loadingState: MutableLiveData<Unit> = saveFailed
    var editedObjective = CareerObjectiveResponse()

    fun getCareerObjective() {
        viewModelScope.request(
            block = {
                newApi.getCareerObjective().data?.let {
                    // The working value starts as copy() of the response so that later edits can
                    // be compared against careerObjectiveData.
                    editedObjective = it.copy()
                    careerObjectiveData.value = it
                } ?: kotlin.run {
                    // A response with null data is reported as a fixed message, not as an empty
                    // objective.
                    errorMessage.value = "暂无数据"
                }
            },
            exception = { _, e ->
                errorMessage.value = e.message
            }
        )
    }

    fun saveData() {
        val task = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            newApi.saveCareerObjective(editedObjective)
            saveSuccess.value = Unit
            // Emits the first city, or a fixed fallback label when cities is null or empty; jobs
            // such as [a, b] go out as "a,b", or as an empty string when null.
            cityFlow.emit(editedObjective.cities?.firstOrNull() ?: "全国")
            jobFlow.emit(editedObjective.jobs?.joinToString(",") ?: "")
        }
        // The handler is added before start() so it is in place when the save body runs.
        task.catchBlocks.add {
            saveFailed.value = Unit
            handleSaveError(it.message)
        }
        task.start()
    }

    // Marks the objective as modified when nothing was loaded or the edited copy differs from the loaded one
    fun updateModified() {
        modified = (
            if (careerObjectiveData.value == null) {
                true
            } else {
                editedObjective != careerObjectiveData.value
            }
            )
    }
}
