/*
 * Saves this guide step on the view model scope: copies selected fields of the given response into
 * a fresh request, sends it, and posts the returned number to saveResult.
 */
package com.quavoro.activity.guide.step3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.safeLaunch
import com.quavoro.model.http.api.newApi
import com.quavoro.student.user.model.GuideDataResponse
import com.quavoro.student.user.user.StudentUserManager

class GuideStep3VM : BaseViewModel() {

    val saveResult = MutableLiveData<Int>()

    fun saveStep(response: GuideDataResponse) {
        viewModelScope.safeLaunch {
            // 只提交本步骤用到的字段
            val guideDataResponse = GuideDataResponse(
                degree = response.degree,
                graduateTime = response.graduateTime
            ).apply {
                // degree and graduateTime go through the constructor and these seven by
                // assignment; any other field keeps the constructor's value.
                oversea = response.oversea
                school = response.school
                major = response.major
                majorType = response.majorType
                expCity = response.expCity
                expJobs = response.expJobs
                nature = response.nature
            }
            val result = newApi.saveGuideData(guideDataResponse)
            // A null data leaves saveResult unchanged, and the refresh below is skipped too.
            result.data?.also {
                saveResult.value = it
                if (response.oversea == 2) {
                    StudentUserManager.refreshUserInfo()
                }
            }
        }
    }

}
