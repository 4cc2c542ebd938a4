/*
 * Pages notifications from the API with offset keys, forward only, and keeps a running count of
 * loaded items to decide when paging stops.
 */
package com.quavoro.message.ui.notification.model

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel

class NotificationViewModel : BaseViewModel() {

    class NotificationPagingSource : PagingSource<Int, NotificationsEntity>() {
        private var loadedCount = 0

        /**
         * Refresh always restarts from offset 0, which also makes load reset loadedCount.
         */
        override fun getRefreshKey(state: PagingState<Int, NotificationsEntity>): Int {
            return 0
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NotificationsEntity> {
            val pageOffset = params.key ?: 0
            // A zero offset starts over, so the running count is reset
            if (pageOffset == 0) {
                loadedCount = 0
            }
            return try {
                // A response with null data ends paging quietly, with an empty page and no keys,
                // rather than an error.
                val pageInside = api.getNotifications(pageOffset, params.loadSize).data ?: return LoadResult.Page(emptyList(), null, null)
                loadedCount += pageInside.items.size
                // Paging goes on only while fewer than totalItems have been loaded and the last
                // page had items. For example, after 20 of 45 items, the page's own offset field
                // becomes the next key.
                LoadResult.Page(
                    pageInside.items,
                    prevKey = null,
                    nextKey = if (loadedCount < pageInside.totalItems && pageInside.items.isNotEmpty()) pageInside.offset else null
                )
            } catch (e: Throwable) {
                LoadResult.Error(e)
            }
        }
    }

}
