/*
 * Handles the hint fragment's callbacks, chosen by kind. Kind 0 shows the search history list,
 * kind 1 clears the history, and any other kind searches again for a clicked history entry.
 */
package com.quavoro.tv.ui.search

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.quavoro.tv.room.TvDatabase
import com.quavoro.tv.room.search.TVSearchHistoryModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * TvSearchHintFragment 中各回调的实现，kind 决定执行哪一种行为。
 */
class TvSearchHintFragmentAction(
    private val fragment: TvSearchHintFragment,
    private val kind: Int,
) : ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null list is treated as empty, which hides the whole hint layout.
                val list = (p1 as List<TVSearchHistoryModel>?) ?: emptyList()
                fragment.binding.apply {
                    root.isVisible = list.isNotEmpty()
                    // toMutableList hands the adapter a new list, so later changes to the caller's
                    // list cannot alter what the adapter diffs against.
                    fragment.historyAdapter.submitList(
                        list.toMutableList(),
                        // 提交完成后重新计算历史列表高度
                        TvSearchPostAction(fragment, 0)
                    )
                }
            }
            1 -> {
                // The delete runs on the IO dispatcher, off the main thread, inside the fragment's
                // lifecycleScope.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    TvDatabase.instanceLazy.value.tvSearchHistoryDao().deleteAll()
                }

                // The height goes back to WRAP_CONTENT right away, without waiting for the delete,
                // and this drops any fixed height set for four or more lines.
                fragment.binding.recyclerView.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            else -> {
                val bean = p1 as TVSearchHistoryModel
                // The entry's content is both posted as the navigation event and used as the
                // search query, with the event set first.
                fragment.viewModel.navigationEvent.value = bean.content
                fragment.viewModel.search(bean.content)
            }
        }
    }
}
