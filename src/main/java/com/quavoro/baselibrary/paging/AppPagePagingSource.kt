/*
 * Base PagingSource for Int-keyed pages whose response reports items, a total item count and an
 * offset; subclasses supply fetchPage. A running loadedCount, reset whenever key 0 is loaded,
 * decides when paging ends. Any failure, including a response that does not continue, becomes
 * LoadResult.Error.
 */
package com.quavoro.baselibrary.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.quavoro.httplibrary.ApiException
import com.quavoro.httplibrary.AppPage
import com.quavoro.httplibrary.AppResponse

@Deprecated("")
abstract class AppPagePagingSource<PageDataType : Any> : PagingSource<Int, PageDataType>() {

    private var loadedCount = 0

    override fun getRefreshKey(state: PagingState<Int, PageDataType>): Int? {
        // Refresh always restarts at key 0, which also resets loadedCount.
        return 0
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PageDataType> {
        return try {
            val page = params.key ?: 0
            if (page == 0) {
                loadedCount = 0
            }
            val result = fetchPage(page,params.loadSize)
            if (result.isContinue()) {
                val realData = result.data ?: return LoadResult.Page(data = emptyList(), prevKey = null, nextKey = null)
                val list = realData.items
                loadedCount += list.size
                var newKey: Int? = null
                // For example, with totalItems 25 and pages of 10, running counts of 10 and 20
                // pass the server's offset on as the next key, and a count of 25 ends paging; an
                // empty page also ends it.
                if (loadedCount < realData.totalItems && list.isNotEmpty()) {
                    newKey = realData.offset
                }
                LoadResult.Page(data = list, prevKey = null, nextKey = newKey)
            } else {
                throw ApiException(result.code, result.msg)
            }
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }

    abstract suspend fun fetchPage(page:Int,pageSize:Int) : AppResponse<AppPage<PageDataType>>

}
