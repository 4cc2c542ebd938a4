/*
 * Loads the next page when a refreshed first page is too short to fill the list. In that case the
 * user could never scroll far enough to reach the usual load-more point. It runs after each list
 * commit of the AsyncListDiffer it is registered with.
 */
package com.quavoro.job.ui.home.recommend

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.LinearLayoutManager
import com.quavoro.job_export.IInternHolder

/**注册 [AsyncListDiffer.ListListener] 监听列表更新行为
 * 当列表更新时,进行条件判定并通过 [JobRecommendFragment.loadMoreIfNeeded] 加载更多 */
class ListLoadMoreListener(
    private val recommendFragment: JobRecommendFragment
) : AsyncListDiffer.ListListener<IInternHolder> {

    /**处于首页且新旧列表都有数据时,若所有条目都完整可见则尝试加载更多 */
    override fun onCurrentListChanged(
        previousList: MutableList<IInternHolder>,
        currentList: MutableList<IInternHolder>
    ) {
        val pageInfo = recommendFragment.viewModel.pageInfo
        // This requires the first page and two non-empty lists, so a first fill from an empty list
        // is skipped.
        if (pageInfo.loadedPages == pageInfo.firstPage &&
            previousList.isNotEmpty() && currentList.isNotEmpty()
        ) {
            // runCatching swallows the exception thrown when the layout manager is missing or is
            // not a LinearLayoutManager.
            kotlin.runCatching {
                val foldLayoutManager =
                    recommendFragment.binding.foldRecyclerView.rvList.layoutManager as LinearLayoutManager
                // The value is -1 when no item is fully visible, and plus one turns it into a
                // count. For example, with 6 items all shown, position 5 becomes 6 and matches
                // itemCount.
                val lastComplete =
                    foldLayoutManager.findLastCompletelyVisibleItemPosition()
                        .plus(1)
                val itemCount = recommendFragment.contentAdapter.itemCount
                if (lastComplete == itemCount) {
                    // The first item must also be fully visible, so the whole list fits in the
                    // viewport.
                    val complete = foldLayoutManager.findFirstCompletelyVisibleItemPosition() == 0
                    if (complete) recommendFragment.loadMoreIfNeeded()
                }
            }
        }
    }
}
