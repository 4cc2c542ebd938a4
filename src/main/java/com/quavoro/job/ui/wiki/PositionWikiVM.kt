/*
 * Holds the two data sets of the position wiki screen, the head section and the rank list, and
 * gives each one a LiveData for results and another for error messages. Both loads start once,
 * when the view model is built. Only the head can be loaded again later, through loadPositionWiki.
 */
package com.quavoro.job.ui.wiki

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.job.api.jobApi
import com.quavoro.job.model.PositionWikiHeadResponse
import com.quavoro.job.model.PageRankPositionResponse
import com.quavoro.ktutils.core.launchCatch

class PositionWikiVM : BaseViewModel() {

    /**
     * 岗位百科板块的数据
     */
    val wikiLiveData = MutableLiveData<PositionWikiHeadResponse?>()
    val wikiErrorLiveData = MutableLiveData<String?>()

    val rankErrorLiveData = MutableLiveData<String?>()
    val rankLiveData = MutableLiveData<List<PageRankPositionResponse>?>()

    init {
        loadPositionWiki()
        // On failure only the exception's message is posted, and that message may be null.
        viewModelScope.launchCatch(onError = { e ->
            rankErrorLiveData.postValue(e.message)
        }) {
            rankLiveData.postValue(jobApi.getPageRankPositions().data)
        }
    }

    fun loadPositionWiki() {
        this.viewModelScope.launchCatch(onError = { e ->
            wikiErrorLiveData.postValue(e.message)
        }) {
            wikiLiveData.postValue(jobApi.getWikiHead().data)
        }
    }
}
