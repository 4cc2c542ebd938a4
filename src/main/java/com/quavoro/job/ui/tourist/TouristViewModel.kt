/*
 * Supplies pages of tourist-visible interns to the Paging library, using page numbers as keys and
 * starting at page 1 when no key is given. Each load calls getTouristInterns, turns a successful
 * response into a forward-only page and turns an API failure or any thrown exception into a
 * LoadResult.Error.
 */
package com.quavoro.job.ui.tourist

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.httplibrary.ApiException
import com.quavoro.job.api.jobApi
import com.quavoro.job_export.InternResponse

internal class TouristViewModel : BaseViewModel() {
    class DataPageSource() : PagingSource<Int, InternResponse>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, InternResponse> {
            val currentPage = params.key ?: 1
            val pageSize = params.loadSize

            return try {
                val response = jobApi.getTouristInterns(currentPage, pageSize)

                if (response.isContinue()) {
                    val fetchData = response.data
                    if (fetchData != null && fetchData.data != null) {
                        // nextKey advances while pages remain: with totalPage 3, page 2 yields key
                        // 3 and page 3 yields null, which stops further appends.
                        LoadResult.Page(
                            data = fetchData.data,
                            prevKey = null,
                            nextKey = if (currentPage < fetchData.totalPage) currentPage + 1 else null
                        )
                    } else {
                        // A successful response without data becomes an empty final page, not an
                        // error.
                        LoadResult.Page(
                            data = emptyList(),
                            prevKey = null,
                            nextKey = null
                        )
                    }
                } else {
                    // A non-continue response is thrown here so that the catch below reports it as
                    // LoadResult.Error.
                    throw ApiException(response.code, response.msg)
                }
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }

        override fun getRefreshKey(state: PagingState<Int, InternResponse>): Int? {
            // Refresh always restarts from page 1, whatever the current scroll position.
            return 1
        }

    }
}
