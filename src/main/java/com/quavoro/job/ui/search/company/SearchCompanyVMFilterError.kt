/*
 * Reports a failed filter load through showErrorToast, leaving filterLiveData unchanged.
 */
package com.quavoro.job.ui.search.company

/**
 * 获取筛选出错处理
 */
suspend fun SearchCompanyVM.onGetFilterError(err: Throwable){
    showErrorToast(err)
}
