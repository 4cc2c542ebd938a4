/*
 * Holds the source and category for a list of positions and provides the paging source that loads
 * them one page at a time. PositionCollectPagingSource calls one of two loginApi endpoints. A
 * successful result becomes a Page whose next key is the next page number. Any failure, including
 * a thrown exception, becomes a LoadResult.Error.
 */
package com.quavoro.student.user.ui.mine.position

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.quavoro.httplibrary.ApiException
import com.quavoro.student.user.api.loginApi
import com.quavoro.student.user.model.PositionCollectModel
import com.quavoro.student.user.ui.mine.collection.CollectionViewModel

class MinePositionViewModel(
    val source: Int,
    val category: Int
) : CollectionViewModel() {

    class PositionCollectPagingSource(
        val source: Int,
        val category: Int
    ) : PagingSource<Int, PositionCollectModel>() {
        /**
         * A refresh always starts again from page 1, whatever the current scroll position.
         */
        override fun getRefreshKey(state: PagingState<Int, PositionCollectModel>): Int? {
            return 1
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PositionCollectModel> {
            return try {
                // The first load has no key, so numbering starts at page 1.
                val page = params.key ?: 1
                // Source 0 lists collected positions, any other source the browsing history
                val result = if (source == 0) {
                    // Categories 11, 12 and 10 map to their scene strings. Any other value sends
                    // an empty scene.
                    val scene = when (category) {
                        11 -> "sx"
                        12 -> "xz"
                        10 -> "sx_xz"
                        else -> ""
                    }
                    loginApi.listPositionCollections("intern", "v2", scene, page)
                } else {
                    loginApi.browsePositionHistory("intern", page, "v2")
                }
                // A result that is not a success is thrown as an ApiException. The catch below
                // turns it into an Error.
                if (result.isContinue()) {
                    val newList = result.msg
                    if (newList == null) {
                        LoadResult.Page(emptyList(), null, null)
                    } else {
                        // Null items are dropped, and there is never a previous key, so paging
                        // only moves forward. For example, if page 3 returns items, the next key
                        // is 4. If page 3 returns an empty list, the next key is null and loading
                        // stops.
                        LoadResult.Page(newList.filterNotNull(), null, if (newList.isNotEmpty()) page + 1 else null)
                    }
                } else {
                    throw ApiException(result.code, result.errorMsg)
                }
            } catch (e: Throwable) {
                return LoadResult.Error(e)
            }
        }

    }

}
