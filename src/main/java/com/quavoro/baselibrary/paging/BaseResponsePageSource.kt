/*
 * Base PagingSource that numbers pages from 1 and unwraps a BaseResponse through getItems and,
 * optionally, getTotalCount. When a total is given, paging stops at that page number; otherwise it
 * stops at the first empty page. A missing payload gives an empty last page, and other failures
 * become LoadResult.Error.
 */
package com.quavoro.baselibrary.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.quavoro.httplibrary.ApiException
import com.quavoro.httplibrary.BaseResponse

abstract class BaseResponsePageSource<ResponseType : Any, PageDataType : Any> :
    PagingSource<Int, PageDataType>() {

    override fun getRefreshKey(state: PagingState<Int, PageDataType>): Int? {
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PageDataType> {
        return try {
            val page = params.key ?: 1
            val result = fetchPage(page, params.loadSize)
            if (result.isContinue()) {
                // The payload is read from result.msg, while the error branch uses errorMsg.
                val data = result.msg ?: return LoadResult.Page(data = emptyList(), prevKey = null, nextKey = null)
                val nextKey: Int?
                val itemCount = getTotalCount(data)
                val itemList = getItems(data)
                if (itemCount != -1) {
                    // getTotalCount is compared with the page number: with a value of 3, page 2
                    // gives next key 3 and page 3 gives null.
                    nextKey = if (page < itemCount) {
                        page + 1
                    } else {
                        null
                    }
                } else {
                    if (itemList.isNullOrEmpty() || itemList.size >= Int.MAX_VALUE) {
                        nextKey = null
                    } else {
                        nextKey = page + 1
                    }
                }
                LoadResult.Page(data = itemList, prevKey = null, nextKey = nextKey)
            } else {
                throw ApiException(result.code, result.errorMsg)
            }

        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }

    /**
     * -1 means unknown, which switches paging to the empty-page rule.
     */
    open fun getTotalCount(data: ResponseType): Int {
        return -1
    }

    abstract fun getItems(data: ResponseType): List<PageDataType>

    abstract suspend fun fetchPage(page: Int, pageSize: Int): BaseResponse<ResponseType>

}
