/*
 * Draws the trailing footer for a paged list by switching one inflated layout between a loading
 * view, a tappable retry view and an optional end-of-list view. The library asks getStateViewType
 * for a view type, and onCreateViewHolder inflates the binding and wires the retry click.
 * onBindViewHolder then picks which container is visible for the current LoadState, reading
 * showEndOfList from the holder.
 */
package com.quavoro.baselibrary.utils.rvadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.quavoro.baselibrary.R
import com.quavoro.baselibrary.databinding.BaseViewLoadMoreBinding
import com.quavoro.ktutils.view.onClick

class AppTrailingLoadStateAdapter : TrailingLoadStateAdapter<AppTrailingLoadStateAdapter.LoadStateViewHolder> {

    private val showEndOfList: Boolean

    /**
     * @param showEndOfList 是否显示没有更多数据文案，false表示什么都不显示
     */
    constructor(showEndOfList: Boolean) : super() {
        this.showEndOfList = showEndOfList
    }

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        // Each branch sets all three containers, because one holder is rebound across states and
        // any view left out would keep its visibility from the last state.
        holder.binding.also { binding ->
            when (loadState) {
                is LoadState.Error -> {
                    // Error shows only endContainer, the view whose click starts a retry.
                    binding.apply {
                        footerLayout.visibility = View.GONE
                        endContainer.visibility = View.VISIBLE
                        startContainer.visibility = View.GONE
                    }
                }
                is LoadState.Loading -> {
                    binding.apply {
                        footerLayout.visibility = View.VISIBLE
                        endContainer.visibility = View.GONE
                        startContainer.visibility = View.GONE
                    }
                }
                is LoadState.NotLoading -> {
                    binding.apply {
                        // End of pagination shows startContainer, which holds the end-of-list
                        // text, only when showEndOfList is true; otherwise it looks the same as
                        // None.
                        if (loadState.endOfPaginationReached) {
                            footerLayout.visibility = View.GONE
                            endContainer.visibility = View.GONE
                            startContainer.visibility =
                                if (holder.showEndOfList) View.VISIBLE else View.GONE
                        } else {
                            footerLayout.visibility = View.GONE
                            endContainer.visibility = View.GONE
                            startContainer.visibility = View.GONE
                        }
                    }
                }
                LoadState.None -> {
                    binding.apply {
                        footerLayout.visibility = View.GONE
                        endContainer.visibility = View.GONE
                        startContainer.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Every state maps to this one layout, so the footer has a single view type.
     */
    @LayoutRes
    override fun getStateViewType(loadState: LoadState): Int {
        return R.layout.base_view_load_more
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val holder = LoadStateViewHolder(
            showEndOfList = showEndOfList,
            binding = BaseViewLoadMoreBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            ),
        )
        // A tap on the error view calls the base adapter's fail-retry hook; a GONE view takes no
        // clicks, so this works only in the Error state.
        holder.binding.endContainer.onClick { invokeFailRetry() }
        return holder
    }

    class LoadStateViewHolder(
        val showEndOfList: Boolean,
        val binding: BaseViewLoadMoreBinding
    ) :
        RecyclerView.ViewHolder(binding.rootLayout) {

        init {
            setupViewHolder()
        }

        /**
         * The end-of-list text, shown in startContainer.
         */
        private fun setupViewHolder() {
            binding.loadMoreText.text = "已经到底了~"
        }
    }

}
