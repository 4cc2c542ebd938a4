/*
 * Drives the TV search screen: search() switches currentFragment between "hint_fragment" and
 * "result_fragment" and, for non-empty text, builds a new paged result flow and publishes the
 * text. Each non-empty query is also written to the local search history in the background.
 */
package com.quavoro.tv.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.quavoro.baselibrary.paging.AppPagePagingSource
import com.quavoro.httplibrary.AppPage
import com.quavoro.httplibrary.AppResponse
import com.quavoro.baselibrary.utils.SingleLiveEvent
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.tv.api.tvServers
import com.quavoro.tv.model.TvLiveSearchModel
import com.quavoro.tv.room.TvDatabase
import com.quavoro.tv.room.search.TVSearchHistoryModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class TvSearchViewModel : BaseViewModel() {

    val searchText = MutableLiveData<String>()
    val currentFragment = MutableLiveData("hint_fragment")
    var pagingFlow: Flow<PagingData<TvLiveSearchModel>>? =null
    val navigationEvent = SingleLiveEvent<Any?>()

    fun search(searchContent: String?) {
        // Null or empty input resets the screen to the hint state and skips both the query and the
        // history insert.
        if (searchContent.isNullOrEmpty()){
            searchText.value =null
            pagingFlow = null
            currentFragment.value = "hint_fragment"
            return
        }
        currentFragment.value = "result_fragment"

        // A new Pager is built for every search. cachedIn keeps the loaded pages within
        // viewModelScope so that re-collecting the flow does not refetch them.
        pagingFlow = Pager(PagingConfig(pageSize = 20)) {
            SearchCompanyPageSource(searchContent)
        }.flow.cachedIn(viewModelScope)

        // This is assigned after pagingFlow, so an observer reacting to searchText already finds
        // the new flow.
        searchText.value = searchContent

        // Save the search text to the local history on the IO dispatcher
        viewModelScope.launchCatch(Dispatchers.IO) {
            val db = TvDatabase.instanceLazy.value
            val searchHistoryDao = db.tvSearchHistoryDao()
            searchHistoryDao.insert(TVSearchHistoryModel(searchContent))
        }
    }

    class SearchCompanyPageSource(
        val searchContent: String
    ): AppPagePagingSource<TvLiveSearchModel>(){
        /**
         * Passes the page number as the offset and always asks for 20 items, whatever pageSize is
         * passed in.
         */
        override suspend fun fetchPage(page: Int, pageSize: Int): AppResponse<AppPage<TvLiveSearchModel>> {
            return tvServers.search(
                key = searchContent,
                offset = page,
                pageSize = 20
            )
        }
    }

}
