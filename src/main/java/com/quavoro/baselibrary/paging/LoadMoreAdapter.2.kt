package com.quavoro.baselibrary.paging

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter

/**
 * 创建一个带加载更多所需的PagingAdapter的ConcatAdapter
 */
fun PagingDataAdapter<*, *>.withLoadMoreFooter(
    retryText: String? = null,
    showRetry: Boolean = true,
    onRetry: (() -> Unit)? = null
): ConcatAdapter {
    // The footer's retry callback calls this adapter's retry(), so a failed page load is requested
    // again.
    return withLoadStateFooter(
        LoadMoreAdapter(
            retryText = retryText,
            showRetry = showRetry,
            onRetry = onRetry,
            retry = { retry() }
        )
    )
}
