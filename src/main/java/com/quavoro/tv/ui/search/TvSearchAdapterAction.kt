/*
 * Handles list item clicks and paging load states for the hint and result fragments, with kind
 * choosing the case. owner and context are cast to the types each case needs, so a mismatched pair
 * throws ClassCastException. Kind 0 and the other kinds turn a holder's position into an item and
 * pass it to the adapter's itemClickListener. Kind 1 turns CombinedLoadStates into the refresh
 * spinner and state-view display.
 */
package com.quavoro.tv.ui.search

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.quavoro.tv.databinding.TvFragmentSearchResultCompanyBinding

/**
 * TvSearchHintFragment / TvSearchResultFragment 中条目点击与加载状态监听的实现，kind 决定执行哪一种行为。
 * owner 与 context 是回调所需的两个对象。
 */
class TvSearchAdapterAction(
    private val kind: Int,
    private val owner: Any,
    private val context: Any,
) : ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // bindingAdapterPosition is -1 when the holder is no longer bound to an adapter
                // position, and such clicks are dropped.
                val position = (owner as TvSearchHintFragment.HistoryAdapter.VH).bindingAdapterPosition
                if (position != -1) {
                    val adapter = context as TvSearchHintFragment.HistoryAdapter
                    adapter.itemClickListener?.invoke(adapter.currentList[position])
                }
            }
            1 -> {
                val storage = p1 as CombinedLoadStates
                val frag = owner as TvSearchResultFragment
                val smartLayout = context as TvFragmentSearchResultCompanyBinding
                // The first load-state event after TvSearchResultAction sets initialized to true
                // only shows the loading state and clears the flag. The refresh state of that
                // event is not examined.
                if (frag.initialized) {
                    frag.initialized = false
                    smartLayout.stateFrameLayout.showLoadingState()
                } else {
                    // For example, NotLoading with 0 items shows the empty state, NotLoading with
                    // 5 items shows the content, and Loading leaves the current view unchanged.
                    when (storage.refresh) {
                        is LoadState.NotLoading -> {
                            smartLayout.root.isRefreshing = false
                            if (frag.pagingAdapter.getItemCount() == 0) {
                                smartLayout.stateFrameLayout.showEmptyState()
                            } else {
                                smartLayout.stateFrameLayout.showContent()
                            }
                        }
                        is LoadState.Loading -> {

                        }
                        is LoadState.Error -> {
                            // On error the spinner stops and the exception message, which may be
                            // null, is handed to the error state.
                            smartLayout.root.isRefreshing = false
                            smartLayout.stateFrameLayout.showErrorState(
                                (storage.refresh as LoadState.Error).error.message
                            )
                        }
                    }
                }
            }
            else -> {
                val position = (owner as TvSearchResultFragment.RvAdapter.VH).bindingAdapterPosition
                if (position != -1) {
                    // peek reads the item without telling Paging it was accessed, so it triggers
                    // no page load. It returns null for a placeholder, and that click is then
                    // ignored.
                    val bean = (context as TvSearchResultFragment.RvAdapter).peek(position)
                    bean?.let { context.itemClickListener?.invoke(it) }
                }
            }
        }
    }
}
