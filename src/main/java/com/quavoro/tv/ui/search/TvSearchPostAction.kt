/*
 * Runnables posted to views, chosen by kind. Kind 0 runs as the commit callback of the history
 * submitList and posts kind 1 onto the history RecyclerView. Kind 1 sizes that list from the
 * FlexboxLayoutManager line count. Any other kind shows the keyboard for the activity's search
 * field. Posting again waits one more turn of the main loop, which lets the RecyclerView lay out
 * the new items before flexLines is read.
 */
package com.quavoro.tv.ui.search

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.google.android.flexbox.FlexboxLayoutManager
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.showSoftInput
import com.quavoro.ktutils.view.setViewHeight
import com.quavoro.tv.databinding.TvActivitySearchBinding

/**
 * TvSearchHintFragment / TVSearchActivity 中 post 任务的实现，kind 决定执行哪一种行为。
 * owner 为 TvSearchHintFragment 或 TvActivitySearchBinding。
 */
class TvSearchPostAction(
    private val owner: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = owner as TvSearchHintFragment
                fragment.binding.recyclerView.post(TvSearchPostAction(fragment, 1))
            }
            1 -> {
                val fragment = owner as TvSearchHintFragment
                val flexboxLayoutManager = fragment.binding.recyclerView.layoutManager as FlexboxLayoutManager
                // For example, 3 flex lines give a wrap-content height, while 4 or more lines cap
                // the list at four rows.
                if (flexboxLayoutManager.flexLines.size < 4) {
                    // 不足 4 行时高度自适应
                    fragment.binding.recyclerView.updateLayoutParams<ViewGroup.LayoutParams> {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                } else {
                    // 达到 4 行时按首个子项的高度加间距固定列表高度
                    flexboxLayoutManager.getChildAt(0)?.let { v ->
                        fragment.binding.recyclerView.setViewHeight(
                            v.height * 4 + fragment.dpToPx(14) * 3
                        )
                    }
                }
            }
            else -> {
                // In this branch owner must be the activity binding rather than the fragment.
                val binding = owner as TvActivitySearchBinding
                showSoftInput(0, binding.editText)
            }
        }
    }
}
