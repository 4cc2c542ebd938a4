package com.quavoro.job.ui.search.company

import com.quavoro.job.api.jobApi

/**
 * 获取列表
 */
suspend fun SearchCompanyVM.loadList(params: HashMap<String, String>){
    // This flag is captured before the page is advanced below.
    val isFirstPage = pageInfo.isFirstPage()
    params["p"] = pageInfo.currentPage.toString()
    // A null msg returns before the page advances, so the next call resends the same "p".
    val response = jobApi.searchCompanies(params).msg ?: return
    // remember the loaded page and advance to the next one
    // For example, currentPage 3 sends p=3, which sets loadedPages to 3 and currentPage to 4.
    pageInfo.nextPage()
    listResultLiveData.value = isFirstPage to response

}
