package com.quavoro.resume.ui.skillseditor.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.resume.api.resumeApi
import com.quavoro.resume.model.ResumeSearchResultItemResponse
import com.quavoro.resume.model.ResumeSkillListItemRespnse

public class SkillSearchViewModel : BaseViewModel() {
    val skillsList = MutableLiveData<List<ResumeSkillListItemRespnse>>()
    val searchResult = MutableLiveData<List<ResumeSearchResultItemResponse>>()
    /** The keyword typed. */
    val suggestions = MutableLiveData<String>()
    /** The skill picked (name to stype), from the dictionary or the results. */
    val errorMessage = MutableLiveData<Pair<String, String>>()

    /**
     * Request failures go to showErrorToast rather than propagating; errorMessage is not set on
     * this path.
     */
    fun fetchSkillsList() {
        viewModelScope.launchCatch(
            onError = { showErrorToast(it) }
        ) {
            skillsList.value = resumeApi.getSkillOptions().msg
        }
    }

    /**
     * Each call starts its own request with the keyword under the "kw" key, and earlier calls are
     * not cancelled; a response is shown only while its keyword is still the one typed.
     */
    fun fetchSearchResult(keyword: String) {
        viewModelScope.launchCatch(
            onError = { showErrorToast(it) }
        ) {
            val result = resumeApi.searchSkills(
                    mapOf("kw" to keyword)
                ).msg
            if (keyword == suggestions.value) searchResult.value = result
        }
    }
}
