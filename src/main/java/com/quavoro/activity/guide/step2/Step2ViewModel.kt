/*
 * Fetches major categories for a search text and saves the second guide step. Each call runs in a
 * coroutine scoped to the view model and publishes into its own LiveData. A successful save also
 * writes its result into the shared guide data held by GuideConfig, so later steps can read it
 * there.
 */
package com.quavoro.activity.guide.step2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.activity.guide.GuideConfig
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.model.http.api.newApi
import com.quavoro.student.user.model.GuideDataResponse
import kotlinx.coroutines.launch

class Step2ViewModel : BaseViewModel() {

    val saveStepResult = MutableLiveData<Int?>()
    val majorCategoryResult = MutableLiveData<Any?>()

    fun getMajorCategory(text: String) {
        viewModelScope.launch {
            val r = newApi.getMajorCategory(text)
            // The data is published untyped, so observers must cast it themselves.
            majorCategoryResult.value = r.data
        }
    }

    fun saveStep(guideData: GuideDataResponse) {
        viewModelScope.launch {
            // The request is a fresh object. Degree and graduation time go through the
            // constructor, and the remaining step fields are copied in apply.
            val r = newApi.saveStep(
                GuideDataResponse(
                    degree = guideData.degree,
                    graduateTime = guideData.graduateTime,
                ).apply {
                    oversea = guideData.oversea
                    school = guideData.school
                    major = guideData.major
                    majorType = guideData.majorType
                }
            )
            val result = r.data
            // With a null result, neither the shared guide data nor saveStepResult changes, so
            // observers get no update.
            if (result != null) {
                // The returned integer is stored as oversea before observers are notified.
                // Anything reacting to saveStepResult therefore already sees the updated shared
                // value.
                GuideConfig.getInstance().getGuideData().oversea = result
                saveStepResult.value = result
            }
        }
    }

}
