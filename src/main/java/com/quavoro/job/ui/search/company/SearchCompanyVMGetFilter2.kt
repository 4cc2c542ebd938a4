package com.quavoro.job.ui.search.company

import com.quavoro.job.api.jobApi

/**
 * 获取筛选条件
 */
suspend fun SearchCompanyVM.loadFilter(){
    val response = jobApi.getSearchFilter("company")
    // A null msg posts nothing and leaves the existing filters in place.
    val list = response.msg ?: return
    filterLiveData.OooOO0O(ArrayList<Any?>().apply { addAll(list) })

}
