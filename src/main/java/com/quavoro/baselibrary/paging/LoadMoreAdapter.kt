/*
 * Footer adapter for a paging list that shows one row for append load states: a loading view while
 * loading, a tappable container on error, and an end-of-list container once pagination ends.
 * displayLoadStateAsItem decides whether the row exists at all, onBindViewHolder toggles three
 * containers inside a single layout, and the attach and detach callbacks run the loading
 * animation. withLoadMoreFooter places the footer behind a PagingDataAdapter in a ConcatAdapter
 * and supplies the retry behaviour.
 */
package com.quavoro.baselibrary.paging

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import com.quavoro.baselibrary.R
import com.quavoro.baselibrary.databinding.BaseViewLoadMoreBinding

/**
 * [retryText] 提示文字
 * [showOnEndOfPagination] 写死的逻辑，是否在 mediatorloadstates 中判断 endofpagination
 * [hasMore] 流程不同，是否还有更多的情况完全由使用处自行判断，如果此时不加载，但是 列表没有铺满的时候，会自动再请求，这里就显示不加载的内容
 * [onRetry] 重试回调
 */
class LoadMoreAdapter(
    private val retryText: String,
    private val showOnEndOfPagination: Boolean,
    private val hasMore: (() -> Boolean)? = null,
    private val onRetry: ((View) -> Unit)? = null
) :
    LoadStateAdapter<LoadStateViewHolder>() {

    /**
     * The base rule shows the row only for Loading and Error; with showOnEndOfPagination the row
     * also stays for NotLoading once the end is reached.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        if (showOnEndOfPagination) {
            return super.displayLoadStateAsItem(loadState)
                    || loadState is LoadState.NotLoading && loadState.endOfPaginationReached
        }
        val hasMore = hasMore
        hasMore ?: return super.displayLoadStateAsItem(loadState)
        // With hasMore given, the row is also shown when end of pagination is reached and
        // hasMore() returns true; without hasMore only the base rule applies.
        return super.displayLoadStateAsItem(loadState) || hasMore()
                && loadState.endOfPaginationReached
    }

    override fun getStateViewType(loadState: LoadState): Int {
        // Every state uses the same layout, so one view holder type serves all states.
        return R.layout.base_view_load_more
    }

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        val binding = holder.binding
        when (loadState) {
            is LoadState.NotLoading -> {
                // Reaching the end shows only startContainer, while a plain idle state hides all
                // three containers.
                if (loadState.endOfPaginationReached) {
                    binding.footerLayout.visibility = View.GONE
                    binding.endContainer.visibility = View.GONE
                    binding.startContainer.visibility = View.VISIBLE
                } else {
                    binding.footerLayout.visibility = View.GONE
                    binding.endContainer.visibility = View.GONE
                    binding.startContainer.visibility = View.GONE
                }
            }

            is LoadState.Loading -> {
                binding.footerLayout.visibility = View.VISIBLE
                binding.endContainer.visibility = View.GONE
                binding.startContainer.visibility = View.GONE
            }

            is LoadState.Error -> {
                binding.footerLayout.visibility = View.GONE
                binding.endContainer.visibility = View.VISIBLE
                binding.startContainer.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): LoadStateViewHolder {
        val binding = BaseViewLoadMoreBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
        val viewHolder = LoadStateViewHolder(binding, retryText)
        // Only the error container is clickable, and with no onRetry a tap does nothing.
        viewHolder.binding.endContainer.setOnClickListener {
            onRetry?.invoke(it)
        }
        return viewHolder
    }

    override fun onViewAttachedToWindow(holder: LoadStateViewHolder) {
        // The animation starts only if the adapter's current state is Loading when the row
        // attaches; detaching always stops it.
        if (loadState is LoadState.Loading) {
            (holder.binding.loadingView.drawable as? AnimationDrawable)?.start()
        }
    }

    override fun onViewDetachedFromWindow(holder: LoadStateViewHolder) {
        (holder.binding.loadingView.drawable as? AnimationDrawable)?.stop()
    }

}

/**
 * 创建一个带加载更多所需的PagingAdapter的ConcatAdapter
 *
 * [retryText] is the text shown at the end of the list; [onRetry] runs when the failed footer is
 * tapped, instead of this adapter's retry().
 */
fun PagingDataAdapter<*, *>.withLoadMoreFooter(
    retryText: String? = null,
    showOnEndOfPagination: Boolean = true,
    hasMore: (() -> Boolean)? = null,
    onRetry: (() -> Unit)? = null
): ConcatAdapter {
    // A null retryText is replaced by the built-in default before the footer is built, and the
    // footer follows this adapter in the returned ConcatAdapter.
    return withLoadStateFooter(
        LoadMoreAdapter(
            retryText = retryText ?: "已经到底了~",
            showOnEndOfPagination = showOnEndOfPagination,
            hasMore = hasMore,
            onRetry = { if (onRetry != null) onRetry() else retry() }
        )
    )
}
