/*
 * Posts a list load error, flagged by whether the first page failed.
 */
package com.quavoro.job.ui.search.company

/**
 * 获取列表出错处理
 */
fun SearchCompanyVM.onListError(err: Throwable){
    loadErrorLiveData.value = pageInfo.isFirstPage() to err
}
