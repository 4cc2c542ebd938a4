package com.quavoro.job.ui.search.company

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.job.ui.search.SearchFilterResponse
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.baselibrary.utils.load.PageInfo
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel

class SearchCompanyVM : BaseViewModel() {
    /**
     * The Boolean is true when the result belongs to the first page.
     */
    val listResultLiveData = MutableLiveData<Pair<Boolean, SearchCompanyResponse?>>()
    val loadErrorLiveData = MutableLiveData<Pair<Boolean, Throwable>>()
    /** The sort choice, sent as t. */
    val stateLiveData = MutableLiveData<String?>()
    /**
     * The filter popup's choices by filter key (values joined by "|"), merged into each search.
     */
    val params = hashMapOf<String, String>()
    val filterLiveData = MutableLiveData<MutableList<SearchFilterResponse>>()
    val pageInfo = PageInfo()
    var pageIndex: Int = 0

    /** Loads the page that pageInfo points at for [search]. */
    fun loadListData(search: HashMap<String, String>) {
        viewModelScope.launchCatch(onError = { onListError(it) }) { loadList(search) }
    }

    /** Loads the company filters once for the filter popup. */
    fun getFilter() {
        viewModelScope.launchCatch(onError = { onGetFilterError(it) }) { loadFilter() }
    }
}
