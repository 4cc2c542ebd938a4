/*
 * Wraps a paging source factory in a Pager and returns its flow of pages, cached in the caller's
 * scope so that collectors share the loaded pages.
 */
package com.quavoro.baselibrary.paging

import kotlinx.coroutines.CoroutineScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow

internal fun <Key : Any, Value : Any> pagingFlow(
    scope: CoroutineScope,
    pagingSourceFactory: () -> PagingSource<Key, Value>
): Flow<PagingData<Value>> {
    // Each page holds 10 items, and placeholders are off, so items not yet loaded are absent
    // rather than null.
    return Pager(
        config = PagingConfig(
            pageSize = 10,
            enablePlaceholders = false,
        ),
        pagingSourceFactory = pagingSourceFactory,
    ).flow
        .cachedIn(scope)
}
