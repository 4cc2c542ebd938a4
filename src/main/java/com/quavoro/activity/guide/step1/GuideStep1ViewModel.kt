/*
 * Drives the first guide step by turning typed school text into server searches and saving the
 * step data. setSchoolInput only updates a StateFlow, and the pipeline started in init collects it
 * in viewModelScope, so its search results reach schoolListLiveData. saveStep runs the save
 * request through the base class helpers into onSaveLiveData and stores the returned id.
 */
package com.quavoro.activity.guide.step1

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.authentication.model.GuideDataResponse
import com.quavoro.base.config.AppConfig
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.httplibrary.RequestBuilder
import com.quavoro.httplibrary.status.Resource
import com.quavoro.httplibrary.status.ResourceStatus
import com.quavoro.httplibrary.utils.ResourceLiveData
import com.quavoro.httplibrary.utils.mapResource
import com.quavoro.httplibrary.utils.onResult
import com.quavoro.model.http.api.ApiFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.launch

class GuideStep1ViewModel : BaseViewModel() {
    /**
     * Starts empty, and a StateFlow ignores an equal value, so setting the same text twice starts
     * no second search.
     */
    private val schoolInputFlow = MutableStateFlow("")
    
    private val _schoolListLiveData = MutableLiveData<SchoolSearchResult>()
    private val _onSaveLiveData = ResourceLiveData<Int>()
    
    init {
        collectSchoolInput()
    }
    
    private fun collectSchoolInput() {
        viewModelScope.launch {
            // Only text left unchanged for 500 ms is searched, and blank text is skipped, so
            // clearing the field keeps the last list. flatMapMerge runs searches concurrently, so
            // an older reply can land after a newer one; each result keeps the input it was made
            // for.
            schoolInputFlow
                .debounce(500)
                .filter { it.isNotBlank() }
                .flatMapMerge { input ->
                    RequestBuilder.request { ApiFactory.industry.searchSchool(input) }
                        .asFlow()
                        .mapResource { result ->
                            result?.let { SchoolSearchResult(input, it) }
                        }
                }
                .collectLatest { result ->
                    if (result.status == ResourceStatus.SUCCESS) {
                        // Loading and error states, and a null list, leave the current list as it
                        // is.
                        val schoolResult = result.data ?: return@collectLatest
                        _schoolListLiveData.value = schoolResult
                    }
                }
        }
    }
    
    val onSaveLiveData: LiveData<Resource<Int>>
        get() = _onSaveLiveData.asLiveData()
    
    val schoolListLiveData: LiveData<SchoolSearchResult>
        get() = _schoolListLiveData
    
    // 保存步骤数据到服务器
    fun saveStep(data: GuideDataResponse) {
        val params = data
        collectInto(
            catchErrors(handleRequest(
                RequestBuilder.request { ApiFactory.industry.saveStep(params) }.asFlow()
            )).onResult { id, _ ->
                if (id == null) return@onResult
                // The id is stored only when the response carries one.
                AppConfig.getInstance().userConfig.saveSchoolId(id)
            },
            _onSaveLiveData
        )
    }
    
    fun setSchoolInput(input: String) {
       schoolInputFlow.value = input
    }
    
    /**
     * Pairs the query text with the school names returned for it.
     */
    class SchoolSearchResult(val input: String, val list: List<String>)
}
