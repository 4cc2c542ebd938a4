/*
 * Builds a paged stream for the company list, caches it in the view model's scope, merges it with
 * the view model's collection list and feeds the result into the fragment's adapter. The call
 * suspends while it collects.
 */
package com.quavoro.activity.mine.company

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal class InitDataAction(private val fragment: MineCompanyFragment) {

    suspend operator fun invoke() = with(fragment) {
        val pagingFlow = Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20),
            pagingSourceFactory = MineCompanyPagingSourceFactory(viewModel, 3),
        ).flow.cachedIn(viewModel.viewModelScope)
        // collectLatest cancels an unfinished submitData whenever either source emits again.
        pagingFlow.combine(viewModel.collectionList, transform = ::combineTransform)
            .collectLatest { collectionAdapter.submitData(it) }
    }
}
