/*
 * Streams paged company data from the view model into the fragment's adapter, and the collection
 * lasts until the calling coroutine is cancelled.
 */
package com.quavoro.job.ui.company.internposition

import kotlinx.coroutines.coroutineScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

suspend fun InternPositionFragment.collectCompanyInfoPaging() = coroutineScope {
    val model = viewModel
    Pager(
        PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20),
        null
    ) {
        // Pager calls this factory for each new generation, so every invalidation gets a fresh
        // source.
        model.createPagingSource()
    }.flow.cachedIn(this).collect { data ->
        pagingDataAdapter.submitData(data)
    }
}
