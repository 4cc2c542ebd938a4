package com.quavoro.job.ui.search.intern

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.utils.load.PageInfo
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.job.api.jobApi
import com.quavoro.job.ui.common.AdInsertHelper
import com.quavoro.ktutils.core.launchCatch

class SearchInternVM : BaseViewModel() {

    var pageNumber = 0
    var pageSize = 0

    val countyListData = MutableLiveData<List<Condition>?>()
    val internFilterData = MutableLiveData<List<JobFilter>?>()
    val otherFilterData = MutableLiveData<List<JobFilter>?>()
    val filterData = MutableLiveData<SearchInternFilterData>()
    val loadedKeys = HashSet<String>()

    val filterParams = HashMap<String, Any>()

    val listParams = HashMap<String, Any>()
    val listData = MutableLiveData<Pair<Boolean, SearchInternResponse>>()
    val loadErrorData = MutableLiveData<Pair<Boolean, Throwable>>()
    val pageInfo = PageInfo()

    fun getCountyList(code: String) {
        viewModelScope.launchCatch({ _, error ->
            showToast(error.message)
        }) {
            val list = jobApi.getCountiesByCity(code).data
            countyListData.value = list
        }
    }

    fun getFilter(tagType: String) {
        viewModelScope.launchCatch({ _, error ->
            showToast(error.message)
        }) {
            // A null body leaves both filter LiveData values unchanged.
            val result = jobApi.getSearchFilter(tagType, 2).data ?: return@launchCatch
            val list = ArrayList<JobFilter>()
            list.addAll(result)
            // Any tagType other than "intern" goes to otherFilterData.
            if (tagType == "intern") {
                internFilterData.value = list
            } else {
                otherFilterData.value = list
            }
        }
    }

    fun loadListData(params: HashMap<String, Any>) {
        // Captured before launching so the error handler and the result flag refer to the page
        // that was requested, not the page after pageInfo advances.
        val isFirstPage = pageInfo.isFirstPage()
        viewModelScope.launchCatch({ _, error ->
            loadErrorData.value = Pair(isFirstPage, error)
        }) {
            // This writes into the caller's map.
            params["p"] = pageInfo.currentPage.toString()
            val msg = jobApi.searchInterns(params).data ?: return@launchCatch
            val data = msg.data ?: emptyList()
            val adInfos = msg.adInfos ?: emptyList()

            // Ads are inserted only on the first page. The total grows by the ads added, so 100
            // results with 2 ads report 102.
            val list = if (pageInfo.isFirstPage()) {
                AdInsertHelper.insertAd("Search_Intern", data, adInfos)
            } else {
                data
            }

            // Inserted ads count towards the total number of items
            val itemCount = msg.total + list.size - data.size

            // The page only advances after a successful load, so a failed request leaves
            // currentPage unchanged and a retry asks for the same page again.
            pageInfo.loadedPage = pageInfo.currentPage
            pageInfo.currentPage = pageInfo.loadedPage + 1
            listData.value = Pair(
                isFirstPage, msg.copy(
                    total = itemCount,
                    list = list
                )
            )

        }
    }

    companion object
}
