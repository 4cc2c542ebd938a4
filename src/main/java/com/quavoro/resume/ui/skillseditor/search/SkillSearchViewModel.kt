package com.quavoro.resume.ui.skillseditor.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.resume.api.resumeApi

public class SkillSearchViewModel : BaseViewModel() {
    val skillsList = MutableLiveData<List<SkillsSearchItemBean>>()
    val searchResult = MutableLiveData<List<SkillsSearchItemBean>>()
    val suggestions = MutableLiveData<List<SkillSuggestionBean>>()
    val errorMessage = MutableLiveData<String>()

    /**
     * Request failures go to showErrorToast rather than propagating; errorMessage is not set on
     * this path.
     */
    fun fetchSkillsList() {
        viewModelScope.launchCatch(
            error = { showErrorToast(it) }
        ) {
            skillsList.OooO(resumeApi.getSkillsList().data)
        }
    }

    /**
     * Each call starts its own request with the keyword under the "kw" key, and earlier calls are
     * not cancelled.
     */
    fun fetchSearchResult(keyword: String) {
        viewModelScope.launchCatch(
            error = { showErrorToast(it) }
        ) {
            searchResult.OooOO0O(
                resumeApi.searchSkills(
                    mapOf("kw" to keyword)
                ).data
            )
        }
    }
}
