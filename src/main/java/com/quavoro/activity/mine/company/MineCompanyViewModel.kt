/*
 * Supplies paged company data for a view model that inherits collection cancelling. The nested
 * paging source loads one page per key from newApi, choosing the call by mode. Failed responses
 * become Paging errors, and a missing or empty page ends paging.
 */
package com.quavoro.activity.mine.company

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.quavoro.activity.mine.collection.CollectionViewModel
import com.quavoro.httplibrary.ApiException
import com.quavoro.model.http.api.newApi

class MineCompanyViewModel(val companyId: Int) : CollectionViewModel() {
    class CompanyPagingSource(val mode: Int) : PagingSource<Int, Any>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
            return try {
                // Keys are page numbers starting at 1, and prevKey stays null, so paging only
                // appends.
                val page = params.key ?: 1
                val models = if (mode == 0) {
                    newApi.getPage("company", "v2", page)
                } else {
                    newApi.getPageOrdered("company", page, "v2")
                }
                if (!models.isSuccess()) {
                    throw ApiException(models.code, models.msg)
                }
                val list = models.data
                if (list == null) {
                    LoadResult.Page(emptyList(), null, null)
                } else {
                    var nextPage: Int? = null
                    if (list.isNotEmpty()) {
                        // For example, page 3 with items yields key 4, and an empty page 4 stops
                        // loading.
                        nextPage = page + 1
                    }
                    LoadResult.Page(list, null, nextPage)
                }
            } catch (e: Throwable) {
                LoadResult.Error(e)
            }
        }

        override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
            // A refresh always restarts from page 1, whatever position was visible.
            return 1
        }


    }
}
