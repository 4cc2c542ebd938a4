/*
 * Supplies paged helper messages: PageSource asks api.fetchHelperMessages for each page by offset
 * and counts the items it has delivered to decide when appending stops.
 */
package com.quavoro.message.ui.assistant.model

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.httplibrary.ApiException
import com.quavoro.message.ui.notification.model.AssistantsEntity

class AssistantsViewModel : BaseViewModel() {

    class PageSource : PagingSource<Int, AssistantsEntity>() {
        /**
         * Running total of items delivered since the last load from offset 0, compared with
         * totalItems to end paging.
         */
        private var loadedCount = 0
        override fun getRefreshKey(state: PagingState<Int, AssistantsEntity>): Int {
            return 0
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AssistantsEntity> {
            try {
                val offset: Int = params.key ?: 0
                val pageSize: Int = params.loadSize
                if (offset == 0) {
                    loadedCount = 0
                }
                val response = api.fetchHelperMessages(offset, pageSize)
                // A non-continue response becomes an ApiException, which the catch turns into
                // LoadResult.Error like any other failure.
                if (!response.isContinue()) {
                    throw ApiException(response.code, response.msg)
                }
                val page = response.data ?: return LoadResult.Page(
                    data = listOf(),
                    prevKey = null,
                    nextKey = null
                )
                loadedCount += page.items.size
                return LoadResult.Page(
                    data = page.items,
                    prevKey = null,
                    nextKey = if (loadedCount < page.totalItems && page.items.isNotEmpty()) {
                        page.offset
                    } else null
                )
            } catch (throwable: Throwable) {
                return LoadResult.Error(throwable)
            }
        }

    }
}
