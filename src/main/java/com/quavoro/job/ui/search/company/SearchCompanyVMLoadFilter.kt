/*
 * Fetches the company search filters and posts a fresh list copy to filterLiveData; a null msg
 * posts nothing.
 */
package com.quavoro.job.ui.search.company

import com.quavoro.job.api.jobApi
import com.quavoro.job.ui.search.SearchFilterResponse

/**
 * 获取筛选条件
 */
suspend fun SearchCompanyVM.loadFilter(){
    val response = jobApi.getSearchFilter("company")
    val list = response.msg ?: return
    filterLiveData.value = ArrayList<SearchFilterResponse>().apply { addAll(list) }

}
