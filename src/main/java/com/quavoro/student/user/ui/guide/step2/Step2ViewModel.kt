/*
 * Runs step two's two network calls and publishes their results through LiveData. Both calls are
 * lazily created coroutines that share the error and progress handling.
 */
package com.quavoro.student.user.ui.guide.step2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.student.user.api.loginApi
import com.quavoro.student.user.ui.guide.GuideConfig
import com.quavoro.student.user_export.GuideDataResponse
import kotlin.coroutines.EmptyCoroutineContext

internal class Step2ViewModel : BaseViewModel() {
    val saveResult = MutableLiveData<Int>()
    val majorCategories = MutableLiveData<List<MajorTypeItem>>()

    fun saveStep(data: GuideDataResponse) {
        // The job is created unstarted, so the error and progress hooks below are attached before
        // start() runs it.
        val launch = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            // 只提交本步骤相关的字段
            val request = GuideDataResponse(degree = data.degree, school = data.school).apply {
                oversea = data.oversea
                graduateTime = data.graduateTime
                major = data.major
                majorType = data.majorType
            }
            // If the response has no data, neither GuideConfig nor saveResult changes. Otherwise
            // the same Int becomes guideData.oversea and is published.
            loginApi.submitGuideData(request).data?.let {
                GuideConfig.guideData.oversea = it
                saveResult.value = it
            }
        }
        onErrorTips(launch)
        onProgress(launch)
        launch.start()
    }

    fun getMajorCategory(degree: String) {
        val launch = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            // This can set null when the response has no data. GuideStep2Callback treats null like
            // an empty cache and fetches again.
            majorCategories.value = loginApi.listMajorCategories(degree).data
        }
        onErrorTips(launch)
        onProgress(launch)
        launch.start()
    }
}
