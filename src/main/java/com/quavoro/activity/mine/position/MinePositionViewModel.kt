/*
 * Supplies paged "intern" records for a view model that inherits collection cancelling. The nested
 * paging source loads one page per key from newApi. Mode 0 sends a filter derived from type, and
 * any other mode calls the ordered variant and ignores type. Failed responses become Paging
 * errors, and a missing or empty page ends paging.
 */
package com.quavoro.activity.mine.position

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.quavoro.activity.mine.collection.CollectionViewModel
import com.quavoro.httplibrary.ApiException
import com.quavoro.model.http.api.newApi

class MinePositionViewModel(val mode: Int, val type:Int) : CollectionViewModel() {
    class PositionCollectPagingSource(val mode: Int,val type:Int) : PagingSource<Int, Any>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
            return try {
                val page = params.key ?: 1
                val models = if (mode == 0) {
                    // job type code to the list filter sent to the server
                    newApi.getInternPage("intern", "v2", when(type) {
                        // Codes other than 10, 11 and 12 send an empty filter string.
                        11 -> "sx"
                        12 -> "xz"
                        10 -> "sx_xz"
                        else -> ""
                    }, page)
                } else {
                    newApi.getInternPageOrdered("intern", page,"v2")
                }
                // The thrown exception is caught below, so the pager receives LoadResult.Error
                // instead of a crash.
                if (!models.isSuccess()) {
                    throw ApiException(models.code, models.msg)
                }
                val list = models.data
                if (list == null) {
                    LoadResult.Page(emptyList(), null, null)
                } else {
                    var nextPage: Int? = null
                    if (list.isNotEmpty()) {
                        nextPage = page + 1
                    }
                    LoadResult.Page(list, null, nextPage)
                }
            } catch (e: Throwable) {
                LoadResult.Error(e)
            }
        }

        override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
            // A refresh always reloads from page 1.
            return 1
        }


    }
}
