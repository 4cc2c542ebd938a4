/*
 * Binds the footer row of a paged list and starts loading of the next page. When the footer is
 * attached as the last row with status COMPLETE, startLoadMore sets LOADING and posts the
 * listener. The caller then reports back through loadMoreComplete, loadMoreFail or loadMoreEnd,
 * which set the status and refresh the footer at index items.size + headerCount. loadMoreStatus is
 * shared by binding, tap handling and attach. mNextLoadEnable can block automatic loading after a
 * page arrives until a delayed check finds the list overflows the screen.
 */
package com.quavoro.baselibrary.utils.rvadapter

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drakeet.multitype.ItemViewBinder
import databinding.LoadMoreBinding

internal class LoadMoreBinder constructor(private val mAdapter: RecyclerAdapter)
    : ItemViewBinder<LoadMoreStatus, LoadMoreBinder.LoadMoreViewHolder>() {

    var isLoadEndMoreGone = false
    var isEnableLoadMore = false
    private var loadMoreListener: (() -> Unit)? = null
    var loadMoreText: String? = null
    var loadMoreStatus = LoadMoreStatus.COMPLETE
    var isAutoLoadMore = true
    private var mNextLoadEnable = true
    var isEnableLoadMoreIfNotFullPage = true
    var isVisibleCompleteView = true

    /**
     * True only with a listener set, the adapter attached and at least one item. An END status
     * with the footer hidden counts as unavailable.
     */
    fun isLoadMoreAvailable(): Boolean {
        if (loadMoreListener != null && mAdapter.isAttached()) {
            if (loadMoreStatus == LoadMoreStatus.END && isLoadEndMoreGone) {
                return false
            }
            return adapter.items.isNotEmpty()
        }
        return false
    }

    /**
     * Gives the largest entry, or -1 for an empty array. For example, [4, 7, -1] gives 7.
     */
    private fun findMaxPosition(numbers: IntArray): Int {
        var maxPosition: Int = -1
        numbers.forEach {
            if (it > maxPosition) maxPosition = it
        }
        return maxPosition
    }

    // 下次是否再加载更多。用于在需要时检测用户加载完数据后，如果是滚动列表到最底下而数量不够不满一屏幕时是否加载更多
    fun scheduleLoadMoreCheck() {
        // Automatic loading is blocked here and re-enabled only by a check that runs 50 ms later
        // on the view's queue. If the view, its layout manager or a known manager type is missing,
        // it stays blocked.
        if (isEnableLoadMoreIfNotFullPage) return
        mNextLoadEnable = false
        val recyclerView = mAdapter.getRecyclerView() ?: return
        val manager = recyclerView.layoutManager ?: return
        if (manager is LinearLayoutManager) {
            recyclerView.postDelayed({
                if (hasScrollableContent(manager)) {
                    mNextLoadEnable = true
                }
            }, 50L)
        } else if (manager is StaggeredGridLayoutManager) {
            recyclerView.postDelayed({
                val positions = IntArray(manager.spanCount)
                manager.findLastCompletelyVisibleItemPositions(positions)
                val maxPosition = findMaxPosition(positions)
                // With 10 items and the highest fully visible position 9, 9 + 1 == 10, so loading
                // stays blocked.
                if (maxPosition + 1 != adapter.itemCount) {
                    mNextLoadEnable = true
                }
            }, 50L)
        }
    }

    private fun startLoadMore() {
        loadMoreStatus = LoadMoreStatus.LOADING
        // The status is set before the post, so another attach before the listener runs finds
        // LOADING and starts nothing.
        mAdapter.getRecyclerView()?.post { loadMoreListener?.invoke() }
    }

    private fun shouldLoadMore(position: Int, status: LoadMoreStatus): Boolean {
        // With itemCount 21, only a footer at position 20 or later qualifies.
        return isAutoLoadMore && isEnableLoadMore && isLoadMoreAvailable() && position >= adapter.itemCount - 1 && status == LoadMoreStatus.COMPLETE &&
                status != LoadMoreStatus.LOADING && mNextLoadEnable
    }

    private fun hasScrollableContent(llm: LinearLayoutManager): Boolean {
        // True if the last or first item is not fully visible. With 5 items all fully visible, 4 +
        // 1 == 5 and the first is 0, so the result is false.
        return llm.findLastCompletelyVisibleItemPosition() + 1 != adapter.itemCount ||
                llm.findFirstCompletelyVisibleItemPosition() != 0
    }

    fun setOnLoadMoreListener(listener: (() -> Unit)?) {
        loadMoreListener = listener
    }

    fun loadMoreEnd(gone: Boolean = false) {
        if (!isLoadMoreAvailable()) {
            return
        }
        isLoadEndMoreGone = gone
        loadMoreStatus = LoadMoreStatus.END
        // The footer index is data items plus headers. For example, 10 items and 2 headers give
        // 12. A gone footer is reported as removed, and a visible one as changed to show the end
        // view.
        if (gone) {
            adapter.notifyItemRemoved(adapter.items.size + mAdapter.headerCount())
        } else {
            adapter.notifyItemChanged(adapter.items.size + mAdapter.headerCount())
        }

    }

    fun loadMoreComplete() {
        if (!isLoadMoreAvailable()) {
            return
        }
        loadMoreStatus = LoadMoreStatus.COMPLETE
        adapter.notifyItemChanged(adapter.items.size + mAdapter.headerCount())
        // After each page, the short-page check is run again.
        scheduleLoadMoreCheck()
    }

    fun loadMoreFail() {
        if (!isLoadMoreAvailable()) {
            return
        }
        loadMoreStatus = LoadMoreStatus.FAIL
        adapter.notifyItemChanged(adapter.items.size + mAdapter.headerCount())
    }

    fun retryLoadMore() {
        // Only a load in flight stops this. Availability is not checked, so a tap in FAIL or
        // COMPLETE always reaches the listener.
        if (loadMoreStatus == LoadMoreStatus.LOADING) {
            return
        }
        loadMoreStatus = LoadMoreStatus.LOADING
        // The row is refreshed so the spinner shows before the listener runs.
        adapter.notifyItemChanged(adapter.items.size + mAdapter.headerCount())
        startLoadMore()
    }

    fun resetToComplete() {
        // Only the status changes. The footer row is not refreshed.
        loadMoreStatus = LoadMoreStatus.COMPLETE
    }

    fun notifyLoadMoreComplete() {
        // The status is reset even when loading is unavailable. Only the refresh is skipped.
        loadMoreStatus = LoadMoreStatus.COMPLETE
        if (!isLoadMoreAvailable()) {
            return
        }
        adapter.notifyItemChanged(adapter.items.size + mAdapter.headerCount())
    }

    class LoadMoreViewHolder(val binding: LoadMoreBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): LoadMoreViewHolder {
        val holder = LoadMoreViewHolder(LoadMoreBinding.inflate(inflater, parent, false))
        holder.addAAopListener()
        /**
         * Custom text is applied once per created holder. Holders made before it was set keep
         * their old text.
         */
        loadMoreText?.let { holder.binding.loadMoreCompleteText.text = it }
        /**
         * A tap retries only with loading enabled and status FAIL or COMPLETE. Taps while loading
         * or ended do nothing.
         */
        holder.itemView.setOnClickListener {
            if (loadMoreStatus == LoadMoreStatus.FAIL && isEnableLoadMore) {
                retryLoadMore()
            } else if (loadMoreStatus == LoadMoreStatus.COMPLETE && isEnableLoadMore) {
                retryLoadMore()
            }
        }
        return holder
    }

    /**
     * Exactly one state view is shown, except in COMPLETE, where the complete view can be hidden
     * too. The tap prompt is cleared when loading is off or the complete view is hidden.
     */
    override fun onBindViewHolder(holder: LoadMoreViewHolder, item: LoadMoreStatus) {
        when (item) {
            LoadMoreStatus.LOADING -> {
                holder.binding.loadMoreLoadCompleteView.visibility = View.GONE
                holder.binding.loadMoreLoadingView.visibility = View.VISIBLE
                holder.binding.loadMoreLoadFailView.visibility = View.GONE
                holder.binding.loadMoreLoadEndView.visibility = View.GONE
            }
            LoadMoreStatus.FAIL -> {
                holder.binding.loadMoreLoadCompleteView.visibility = View.GONE
                holder.binding.loadMoreLoadingView.visibility = View.GONE
                holder.binding.loadMoreLoadFailView.visibility = View.VISIBLE
                holder.binding.loadMoreLoadEndView.visibility = View.GONE
            }
            LoadMoreStatus.END -> {
                holder.binding.loadMoreLoadCompleteView.visibility = View.GONE
                holder.binding.loadMoreLoadingView.visibility = View.GONE
                holder.binding.loadMoreLoadFailView.visibility = View.GONE
                holder.binding.loadMoreLoadEndView.visibility = View.VISIBLE
            }
            LoadMoreStatus.COMPLETE -> {
                holder.binding.loadMoreLoadingView.visibility = View.GONE
                holder.binding.loadMoreLoadFailView.visibility = View.GONE
                holder.binding.loadMoreLoadEndView.visibility = View.GONE
                holder.binding.loadMoreLoadCompleteView.visibility =
                    if (isVisibleCompleteView) View.VISIBLE else View.GONE
                if (!isEnableLoadMore || !isVisibleCompleteView) {
                    holder.binding.loadMoreTapText.text = null
                } else {
                    holder.binding.loadMoreTapText.text = "点击我加载更多"
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: LoadMoreViewHolder) {
        // The views are switched to loading directly, because startLoadMore changes the status
        // without refreshing the row.
        if (shouldLoadMore(holder.adapterPosition, loadMoreStatus)) {
            holder.binding.loadMoreLoadCompleteView.visibility = View.GONE
            holder.binding.loadMoreLoadingView.visibility = View.VISIBLE
            holder.binding.loadMoreLoadFailView.visibility = View.GONE
            holder.binding.loadMoreLoadEndView.visibility = View.GONE
            startLoadMore()
        }
        if (loadMoreStatus == LoadMoreStatus.LOADING) {
            // The cast requires the loading image to hold an AnimationDrawable. Otherwise it
            // throws ClassCastException.
            val animatableDrawable = holder.binding.loadMoreLoadingImage.drawable as AnimationDrawable
            animatableDrawable.start()
        }
    }

    override fun onViewDetachedFromWindow(holder: LoadMoreViewHolder) {
        // The animation is stopped on every detach, whatever the status.
        val animatableDrawable = holder.binding.loadMoreLoadingImage.drawable as AnimationDrawable
        animatableDrawable.stop()
    }
}
