/*
 * Loads recommended words for a keyword into recommends on viewModelScope, so a request still
 * pending is cancelled when the ViewModel is cleared.
 */
package com.quavoro.resume.ui.educationexperience.editorwithrecommend

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quavoro.resume.api.resumeApi

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class TextEditorWithRecommendVM : ViewModel() {
    val recommends = MutableLiveData<List<String>?>()

    fun fetchRecommends(keyword: String) {
        viewModelScope.launch {
            try {
                // Later calls overwrite earlier results in the order they complete.
                recommends.value = resumeApi.getRecommendCourses(keyword).msg
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the generic catch below does not swallow it.
                throw e
            } catch (e: Exception) {
                // Keep the current recommendations when the request fails.
            }
        }
    }
}
