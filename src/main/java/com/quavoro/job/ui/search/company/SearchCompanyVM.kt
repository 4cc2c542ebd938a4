package com.quavoro.job.ui.search.company

import androidx.lifecycle.MutableLiveData
import com.quavoro.baselibrary.utils.load.PageInfo
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel

class SearchCompanyVM : BaseViewModel() {
    /**
     * The Boolean is true when the result belongs to the first page.
     */
    val listResultLiveData = MutableLiveData<Pair<Boolean, SearchCompanyResponse?>>()
    val loadErrorLiveData = MutableLiveData<Pair<Boolean, Throwable>>()
    val stateLiveData = MutableLiveData<Any?>()
    /**
     * These are the request parameters for searchCompanies, and loadList overwrites "p" on every
     * call.
     */
    val params = hashMapOf<String, String>()
    val filterLiveData = MutableLiveData<MutableList<Any?>>()
    val pageInfo = PageInfo()
    var pageIndex: Int = 0
}
