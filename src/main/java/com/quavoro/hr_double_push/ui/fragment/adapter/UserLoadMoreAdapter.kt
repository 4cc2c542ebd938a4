/*
 * Renders the footer of a paged user list, showing a spinner or a hint text for each load state
 * that the base trailing adapter passes in. The end-of-list hint depends on the item count read
 * from countSource at bind time, and an error hint becomes a tap target for retry.
 */
package com.quavoro.hr_double_push.ui.fragment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.quavoro.hr_double_push.databinding.HrPushItemSxhUserLoadmoreBinding
import com.quavoro.ktutils.view.onClick

internal class UserLoadMoreAdapter(
    private val countSource: () -> Int
) : TrailingLoadStateAdapter<UserLoadMoreAdapter.LoadMoreVH>() {

    internal class LoadMoreVH(
        val parent: ViewGroup,
        val binding: HrPushItemSxhUserLoadmoreBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Inflates the layout without attaching it to parent, as RecyclerView requires for item
         * views.
         */
        constructor(parent: ViewGroup) : this(
            parent,
            HrPushItemSxhUserLoadmoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: LoadMoreVH, loadState: LoadState) = with(holder.binding) {

        root.onClick { }

        val loadingView = loadingView
        val hintText = hintText
        when (loadState) {
            is LoadState.NotLoading -> {
                loadingView.isVisible = false
                if (loadState.endOfPaginationReached) {
                    hintText.isVisible = true
                    // Removes any retry listener left from an earlier error bind, since view
                    // holders are reused.
                    hintText.setOnClickListener(null)
                    // With fewer than 100 users, for example 37, the first text shows; at 100 or
                    // more the second text shows, which names a limit of 100.
                    if (countSource.invoke() < 100) {
                        hintText.text = "暂无更多用户"
                    } else {
                        hintText.text = "最多可查看前100名用户"
                    }
                } else {
                    hintText.isVisible = false
                }
            }

            is LoadState.Loading -> {
                hintText.isVisible = false
                loadingView.isVisible = true
            }

            is LoadState.Error -> {
                loadingView.isVisible = false
                hintText.isVisible = true
                hintText.text = "加载错误,点击重试!"
                // Tapping the hint hands the retry back to the base adapter through
                // invokeFailRetry.
                hintText.onClick {
                    invokeFailRetry()
                }
            }

            is LoadState.None -> {
                hintText.isVisible = false
                loadingView.isVisible = false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadMoreVH {
        return LoadMoreVH(parent)
    }


}
