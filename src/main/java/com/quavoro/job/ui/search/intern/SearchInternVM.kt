/*
 * Backs an intern search screen: it fetches county lists and filter options through jobApi and
 * posts them to LiveData, and loads paged search results. loadListData sends pageInfo's current
 * page as "p", merges ads into the first page only, then advances pageInfo, so reloading from the
 * top needs pageInfo back on its first page. List errors go to loadErrorData tagged with the
 * first-page flag; other errors become toasts.
 */
package com.quavoro.job.ui.search.intern

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.utils.load.PageInfo
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.job.api.jobApi
import com.quavoro.job.ui.common.AdInsertHelper
import com.quavoro.job.ui.search.SearchFilterResponse
import com.quavoro.ktutils.core.launchCatch

class SearchInternVM : BaseViewModel() {

    /** How many choices the intern filter popup (pageNumber) and the company filter popup (pageSize) hold. */
    var pageNumber = 0
    var pageSize = 0

    val countyListData = MutableLiveData<List<String>?>()
    val internFilterData = MutableLiveData<List<SearchFilterResponse>?>()
    val otherFilterData = MutableLiveData<List<SearchFilterResponse>?>()

    /** The sort choice ("0", "1"), sent as the t parameter. */
    val filterData = MutableLiveData<String?>()

    /** The areas picked in the area popup. */
    val loadedKeys = HashSet<String>()

    /** The intern and company filter popups' choices, by filter key. */
    val filterParams = HashMap<String, MutableSet<String>>()

    val listParams = HashMap<String, MutableSet<String>>()
    /**
     * The Boolean says whether the result was the first page, so an observer can tell a fresh list
     * from an appended page.
     */
    val listData = MutableLiveData<Pair<Boolean, SearchInternResponse>>()
    val loadErrorData = MutableLiveData<Pair<Boolean, Throwable>>()
    val pageInfo = PageInfo()

    fun getCountyList(code: String) {
        viewModelScope.launchCatch(onError = { error ->
            showToast(error.message)
        }) {
            val list = jobApi.getCountiesByCity(code).msg
            countyListData.value = list
        }
    }

    fun getFilter(tagType: String) {
        viewModelScope.launchCatch(onError = { error ->
            showToast(error.message)
        }) {
            // A null msg ends the call silently, leaving both filter LiveData unchanged.
            val result = jobApi.getSearchFilter(tagType, 2).msg ?: return@launchCatch
            val list = ArrayList<SearchFilterResponse>()
            list.addAll(result)
            // Only "intern" goes to internFilterData; every other tagType lands in
            // otherFilterData.
            if (tagType == "intern") {
                internFilterData.value = list
            } else {
                otherFilterData.value = list
            }
        }
    }

    fun loadListData(params: HashMap<String, String>) {
        // Captured before launching so the error callback reports the page that was requested.
        val isFirstPage = pageInfo.isFirstPage()
        viewModelScope.launchCatch(onError = { error ->
            loadErrorData.value = Pair(isFirstPage, error)
        }) {
            // This writes into the caller's map, so the page number stays in it afterwards.
            params["p"] = pageInfo.currentPage.toString()
            val msg = jobApi.searchInterns(params).msg ?: return@launchCatch
            val data = msg.data ?: emptyList()
            val adInfos = msg.adInfos ?: emptyList()

            val list = if (pageInfo.isFirstPage()) {
                AdInsertHelper.insertAd("Search_Intern", data, adInfos)
            } else {
                data
            }

            // Inserted ads count towards the total number of items
            val itemCount = msg.total + list.size - data.size

            // Runs only after a successful response, so a failed request retries the same page.
            pageInfo.nextPage()
            listData.value = Pair(
                isFirstPage, msg.copy(
                    total = itemCount,
                    showData = list
                )
            )

        }
    }

    companion object
}
