package com.quavoro.baselibrary.utils.load

import androidx.paging.LoadState
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.paging.LoadMoreAdapter
import com.quavoro.baselibrary.utils.rvadapter.LoadMoreListAdapter

/**
 * Appends a [LoadMoreAdapter] footer to a [LoadMoreListAdapter] and triggers the next page load.
 */
class ListAdapterLoadMoreController<T>(
    private val config: Config<T>,
) {

    private var isLoading = false
    val concatAdapter: ConcatAdapter
    private val loadMoreAdapter: LoadMoreAdapter

    init {
        concatAdapter = ConcatAdapter(config.listAdapter)
        // The footer hides at the end of the list; the next page is asked for as items attach.
        loadMoreAdapter = LoadMoreAdapter(
            retryText = "",
            showOnEndOfPagination = false,
        )
        // Every item view that attaches also tries a load, not just the footer, so the guards in
        // loadMore keep repeated calls harmless.
        config.listAdapter.onViewAttachedCallback = LoadMoreTrigger(this)
        config.listAdapter.listListener = DiffListChangeListener(this)
        concatAdapter.addAdapter(loadMoreAdapter)
    }

    @Synchronized
    fun loadMore() {
        // Skips while a load is in flight, on an empty list, and unless the footer is NotLoading
        // without end of pagination; the next list change or finishLoad clears isLoading again.
        if (isLoading) return
        if (config.listAdapter.currentList.isEmpty()) return
        val loadState = loadMoreAdapter.loadState
        if (loadState !is LoadState.NotLoading) return
        if (loadState.endOfPaginationReached) return
        val recyclerView = config.listAdapter.recyclerView ?: return
        // Set before the post, so more attach callbacks during the same layout pass queue no extra
        // runnables.
        isLoading = true
        //如果list不稳定，在触发布局时，不能直接提交数据变化
        if (recyclerView.isComputingLayout) {
            // The Loading state and the load action both run after the current layout pass
            // instead.
            recyclerView.post(UiActionRunnable(this))
        } else {
            loadMoreAdapter.loadState = LoadState.Loading
            config.loadMoreAction?.invoke()
        }
    }

    /** Ends a load that commits no new list (a failure, or no page left), so a later one can run. */
    fun finishLoad(endOfPaginationReached: Boolean = false) {
        loadMoreAdapter.loadState = LoadState.NotLoading(endOfPaginationReached)
        isLoading = false
    }

    private class UiActionRunnable(private val controller: ListAdapterLoadMoreController<*>) :
        Runnable {
        override fun run() {
            controller.loadMoreAdapter.loadState = LoadState.Loading
            controller.config.loadMoreAction?.invoke()
        }
    }

    private class DiffListChangeListener<T>(
        private val controller: ListAdapterLoadMoreController<T>,
    ) :
        AsyncListDiffer.ListListener<T> {

        override fun onCurrentListChanged(
            previousList: MutableList<T>,
            currentList: MutableList<T>,
        ) {
            // Any committed list, even an empty or unchanged one, re-enables loading; end of
            // pagination is never set here.
            controller.loadMoreAdapter.loadState =
                LoadState.NotLoading(endOfPaginationReached = false)
            controller.isLoading = false
        }
    }

    private class LoadMoreTrigger<T>(private val controller: ListAdapterLoadMoreController<T>) :
        (RecyclerView.ViewHolder) -> Unit {

        override fun invoke(holder: RecyclerView.ViewHolder) {
            controller.loadMore()
        }
    }


    class Config<T>(val listAdapter: LoadMoreListAdapter<T, *>) {
        internal var loadMoreAction: (() -> Unit)? = null
        var startPage: Int = 1

    }

    class Builder<T>(listAdapter: LoadMoreListAdapter<T, *>) {
        val config = Config(listAdapter)
    }

}
