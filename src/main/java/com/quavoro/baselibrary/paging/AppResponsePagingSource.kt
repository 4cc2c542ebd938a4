/*
 * Base PagingSource keyed by a server cursor string: the first load gets a null key and each later
 * load gets the next value from the previous PageResponse. Subclasses implement fetchPage. A
 * response that does not continue is thrown as ApiException, then logged and returned as
 * LoadResult.Error.
 */
package com.quavoro.baselibrary.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.quavoro.httplibrary.ApiException
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.PageResponse

abstract class AppResponsePagingSource<ResponseType : Any> :
    PagingSource<String, ResponseType>() {

    override fun getRefreshKey(state: PagingState<String, ResponseType>): String? {
        // Refresh passes an empty string to fetchPage, not null.
        return ""
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, ResponseType> {
        return try {
            val key = params.key
            val pageSize = params.loadSize
            val response = fetchPage(key,pageSize)
            if (response.isContinue()) {
                val pageData = response.data
                val data: List<ResponseType> = pageData?.items ?: return LoadResult.Page(data = emptyList(), prevKey = null, nextKey = null)
                var newKey = pageData.next
                // Paging ends when the cursor is null or empty, or when the page holds no items;
                // or evaluates both sides.
                if (newKey.isNullOrEmpty() or data.isNullOrEmpty()) {
                    newKey = null
                }
                LoadResult.Page(data = data, prevKey = null, nextKey = newKey)
            } else {
                throw ApiException(response.code, response.msg)
            }

        } catch (e: Throwable) {
            e.printStackTrace()
            return LoadResult.Error(e)
        }

    }

    abstract suspend fun fetchPage(key: String?, pageSize: Int) : AppResponse<PageResponse<List<ResponseType>>>

}
