/*
 * Requests a school's education info from the course API on creation and posts each result or
 * error to LiveData for observers.
 */
package com.quavoro.course.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.user.UserManager
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.course.api.CourseApi
import com.quavoro.course.model.EducationInfoResponse
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.AppResponse.Companion.successData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class EducationInfoViewModel  : BaseViewModel() {

    val educationInfo = MutableLiveData<EducationInfoResponse>()
    val educationInfoError = MutableLiveData<Throwable>()

    init {
        // Runs at construction, using the current user's school.
        requestInfo()
    }

    /**
     * The default school is read at each call.
     */
    fun requestInfo(school: String = UserManager.instance.school) {
        viewModelScope.launch {
            AppResponse.requestFlow { CourseApi.service.fetchEducationInfo(school) }
                .successData()
                .catch {
                    educationInfoError.value = it
                }
                .collect {
                    // Setting value directly works because viewModelScope runs on the main thread.
                    educationInfo.value = it
                }
        }
    }
}
