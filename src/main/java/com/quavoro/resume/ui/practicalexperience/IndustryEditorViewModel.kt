/*
 * Fetches the industry names once, when the view model is created, and publishes a non-null
 * message into industryList. Any failure goes to an error toast.
 */
package com.quavoro.resume.ui.practicalexperience

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.resume.api.newApi
import kotlin.coroutines.EmptyCoroutineContext

class IndustryEditorViewModel : BaseViewModel() {

    val industryList = MutableLiveData<List<String>>()

    init {
        val lazy = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            newApi.getIndustries().msg?.let { industryList.value = it }
        }
        // The handler is added before start, so it is in place for any failure of the lazily
        // started job.
        lazy.onError.add { showErrorToast(it) }
        lazy.start()
    }
}
