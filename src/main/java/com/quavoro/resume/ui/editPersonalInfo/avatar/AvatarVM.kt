/*
 * Fetches the head list as soon as the view model is created, then publishes the result through
 * avatarList or the failure through errorLiveData.
 */
package com.quavoro.resume.ui.editPersonalInfo.avatar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.resume.api.resumeApi
import com.quavoro.resume.model.AvatarModel

import kotlin.coroutines.EmptyCoroutineContext

class AvatarVM : BaseViewModel() {
    val avatarList = MutableLiveData<List<AvatarModel>>()
    val errorLiveData = MutableLiveData<Throwable>()

    init {
        loadAvatarList()
    }

    fun loadAvatarList() {
        val lazy = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            avatarList.value = resumeApi.getHeadList().data
        }
        // The error handler is registered before start, so it is already in place when the request
        // runs.
        lazy.onError.add { throwable ->
            errorLiveData.value = throwable
        }
        lazy.start()
    }
}
