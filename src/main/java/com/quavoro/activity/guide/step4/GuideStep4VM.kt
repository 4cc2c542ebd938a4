/*
 * Fetches guide options with argument 1 when created and posts them, untyped, to options; saveStep
 * sends the whole response as given.
 */
package com.quavoro.activity.guide.step4

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.safeLaunch
import com.quavoro.model.http.api.newApi
import com.quavoro.student.user.model.GuideDataResponse
import com.quavoro.student.user.user.StudentUserManager

class GuideStep4VM : BaseViewModel() {

    val saveResult = MutableLiveData<Int>()

    val options = MutableLiveData<Any>()

    init {
        viewModelScope.safeLaunch {
            options.value = newApi.getGuideOptions(1).data
        }
    }

    fun saveStep(response: GuideDataResponse) {
        viewModelScope.safeLaunch {
            val result = newApi.saveGuideData(response)
            // Only a non-null reply data updates saveResult and refreshes user info, with no
            // oversea check here.
            result.data?.also {
                saveResult.value = it
                StudentUserManager.refreshUserInfo()
            }
        }
    }

}
