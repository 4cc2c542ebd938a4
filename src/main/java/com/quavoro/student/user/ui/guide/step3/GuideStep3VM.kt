/*
 * Sends the guide answers to the login API and publishes the returned value through saveResult.
 * When oversea is 2, an automatic login follows.
 */
package com.quavoro.student.user.ui.guide.step3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.student.user.api.loginApi
import com.quavoro.student.user.user.StudentUserManager
import com.quavoro.student.user_export.GuideDataResponse

import kotlinx.coroutines.launch

class GuideStep3VM : BaseViewModel() {
    val saveResult = MutableLiveData<Int?>()

    fun saveStep(data: GuideDataResponse) {
        viewModelScope.launch {
            // A fresh GuideDataResponse carries only the listed fields, so nothing else on the
            // caller's object is sent. A null data in the response ends the coroutine without
            // posting, so observers receive nothing.
            val result = loginApi.submitGuideData(
                GuideDataResponse(degree = data.degree, graduateTime = data.graduateTime).also { newData ->
                    newData.oversea = data.oversea
                    newData.school = data.school
                    newData.major = data.major
                    newData.majorType = data.majorType
                    newData.expCity = data.expCity
                    newData.expJobs = data.expJobs
                    newData.nature = data.nature
                }
            ).data ?: return@launch
            // viewModelScope runs on the main dispatcher, so the value can be set directly, and
            // autoLogin runs after the post.
            saveResult.value = result
            if (data.oversea == 2) {
                StudentUserManager.autoLogin()
            }
        }
    }
}
