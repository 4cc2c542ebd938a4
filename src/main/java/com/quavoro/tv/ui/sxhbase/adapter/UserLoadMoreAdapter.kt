/*
 * Shows the trailing footer of a paged user list: a spinner while loading, a retry prompt after an
 * error, and an end message once pagination ends. The end message depends on totalCountProvider,
 * which the caller supplies and which is read on each bind.
 */
package com.quavoro.tv.ui.sxhbase.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.quavoro.job.ui.search.intern.SearchInternFunctions
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.databinding.TvItemSxhUserLoadmoreBinding

class UserLoadMoreAdapter(
    private val totalCountProvider: () -> Int
) : TrailingLoadStateAdapter<UserLoadMoreAdapter.LoadMoreVH>() {

    /**
     * By default the binding is inflated against parent without attaching to it, as RecyclerView
     * requires.
     */
    class LoadMoreVH(
        val parent: ViewGroup,
        val binding: TvItemSxhUserLoadmoreBinding = TvItemSxhUserLoadmoreBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: LoadMoreVH,
        loadState: LoadState
    ) {
        val binding = holder.binding
        binding.root.onClick { SearchInternFunctions(26).invoke(it) }
        val loadingView = binding.loadingView
        val textView = binding.textView
        when (loadState) {
            is LoadState.NotLoading -> {
                loadingView.visibility = View.GONE
                if (loadState.endOfPaginationReached) {
                    textView.visibility = View.VISIBLE
                    // Clears any listener left by an earlier Error bind, so the end text cannot
                    // trigger a retry.
                    textView.setOnClickListener(null)
                    // Below 100 users the list simply ended. At 100 or more, the footer says only
                    // the first 100 can be viewed, so a count of exactly 100 shows the second
                    // message.
                    if (this.totalCountProvider.invoke() < 100) {
                        textView.setText("暂无更多用户")
                    } else {
                        textView.setText("最多可查看前100名用户")
                    }
                } else {
                    textView.visibility = View.GONE
                }
            }

            is LoadState.Loading -> {
                textView.visibility = View.GONE
                loadingView.visibility = View.VISIBLE
            }

            is LoadState.Error -> {
                loadingView.visibility = View.GONE
                textView.visibility = View.VISIBLE
                textView.setText("加载错误,点击重试!")
                // invokeFailRetry asks the base load-state adapter to retry the failed load.
                textView.onClick { this@UserLoadMoreAdapter.invokeFailRetry() }
            }

            is LoadState.None -> {
                textView.visibility = View.GONE
                loadingView.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): LoadMoreVH {
        return LoadMoreVH(parent)
    }
}
