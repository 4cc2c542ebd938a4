/*
 * Sends the first guide step to the server in a coroutine scoped to the view model and publishes
 * the response data through saveStepResult.
 */
package com.quavoro.activity.guide.step1

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.model.http.api.newApi
import com.quavoro.student.user.model.GuideDataResponse
import kotlinx.coroutines.launch

class Step1ViewModel : BaseViewModel() {

    val saveStepResult = MutableLiveData<Int?>()

    fun saveStep(guideData: GuideDataResponse) {
        viewModelScope.launch {
            // Only the caller's object gets oversea reset. The request built next carries just
            // degree and graduateTime.
            guideData.oversea = 0
            val r = newApi.saveStep(GuideDataResponse(
                degree = guideData.degree,
                graduateTime = guideData.graduateTime,
            ))
            // A null data value is still posted, so observers must handle null.
            saveStepResult.value = r.data
        }
    }

}
