/*
 * Holds the recommended hobbies and the save signal as LiveData for the editor. fetchHobbyList
 * creates a lazy coroutine so that progress tracking and the error handler are attached before it
 * starts.
 */
package com.quavoro.resume.ui.hobbyeditor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.core.launchCatchLazy
import kotlin.coroutines.EmptyCoroutineContext
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel

class HobbyEditorViewModel : BaseViewModel() {
    val hobbyList = MutableLiveData<List<String>>()
    val saveResult = MutableLiveData<Any>()

    /** Loads a group of recommended hobbies; a failure empties the list. */
    fun fetchHobbyList() {
        val launch = viewModelScope.launchCatchLazy(EmptyCoroutineContext) { loadHobbyList() }
        onProgress(launch)
        launch.onError.add { clearHobbyList() }
        launch.start()
    }
}
