package com.quavoro.baselibrary.paging

import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.databinding.BaseViewLoadMoreBinding

/**
 * Holder of the load-more footer; [retryText] is the text shown once the list has no more pages.
 */
class LoadStateViewHolder(
    val binding: BaseViewLoadMoreBinding,
    retryText: String
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.loadMoreText.text = retryText
    }
}
