/*
 * Shows a bottom sheet with a list of recent users that loads one page at a time and stops at 100
 * rows. onStart expands the sheet and starts a refresh load. After that, the trailing load-more
 * footer calls loadRecentlyUserList(false) each time more rows are needed or the user retries.
 * RecentlyUserPageSource keeps the cursor and firstLoad flag between calls. A refresh resets both,
 * and every load runs in lifecycleScope and reports its outcome through trailingLoadState.
 */
package com.quavoro.tv.ui.sxhbase.dialog

import android.os.Bundle
import com.quavoro.tv.model.RecentlyUser
import android.view.Gravity
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.ktutils.view.setViewHeight
import com.quavoro.tv.R
import com.quavoro.tv.api.liveServers
import com.quavoro.tv.databinding.TvViewSxhUserListBinding
import com.quavoro.tv.ui.sxhbase.BottomSheetActivity
import com.quavoro.tv.ui.sxhbase.BottomSheetActivityAction
import com.quavoro.tv.ui.sxhbase.RecentlyUserAdapter
import com.quavoro.tv.ui.sxhbase.adapter.UserLoadMoreAdapter
import kotlin.coroutines.EmptyCoroutineContext

class RecentlyUserListDialog(
    context: BottomSheetActivity,
    recentlyUserParams: BottomSheetActivity.RecentlyUserParams,
    action: BottomSheetActivityAction,
) : BottomSheetDialog(context,R.style.BottomSheetAction) {

    private val binding = TvViewSxhUserListBinding.inflate(layoutInflater)

    /**
     * The click callback casts the clicked item to RecentlyUser before passing it to action.
     */
    private val adapter = RecentlyUserAdapter { user -> action.invoke(user as RecentlyUser) }
    private val adapterHelper: QuickAdapterHelper

    private val pageSource: RecentlyUserPageSource

    init {
        // The footer gets a function that reads the adapter's item count when it is called, not a
        // count fixed at construction.
        val loadMoreAdapter = UserLoadMoreAdapter({ adapter.itemCount })
        loadMoreAdapter.setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun onLoad() {
                loadRecentlyUserList(false)
            }

            // Loading is always allowed here, so extra requests are stopped only by
            // trailingLoadState reaching NotLoading(true) or by load() returning no items.
            override fun isAllowLoading(): Boolean = true

            override fun onFailRetry() {
                loadRecentlyUserList(false)
            }
        })
        adapterHelper = QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(loadMoreAdapter)
            .build()

        pageSource = RecentlyUserPageSource(
            userId = recentlyUserParams.userId,
            parentId = recentlyUserParams.lastUsedTime,
            companyUuid = recentlyUserParams.companyUuid
        )
    }


    /**
     * A refresh replaces the list starting from the first page, while any other call appends the
     * next page to the rows already shown.
     */
    private fun loadRecentlyUserList(refresh: Boolean) {
        val launch = lifecycleScope.launchCatchLazy(EmptyCoroutineContext) {
            val items: List<RecentlyUser>?
            val isEnd: Boolean
            if (!refresh) {
                adapterHelper.trailingLoadState = LoadState.Loading
                val pair = pageSource.load()
                items = pair.first
                isEnd = pair.second
            } else {
                adapterHelper.trailingLoadState = LoadState.None
                // Both resets are needed: with firstLoad false and a null cursor, load() would
                // return (null, true) without making a request.
                pageSource.firstLoad = true
                pageSource.cursor = null
                val pair = pageSource.load()
                items = pair.first
                isEnd = pair.second
            }

            if (refresh) {
                adapter.submitList(items) {
                    if (!isEnd) {
                        adapterHelper.trailingLoadState = LoadState.None
                    } else {
                        adapterHelper.trailingLoadState =
                            LoadState.NotLoading(endOfPaginationReached = true)
                    }
                }
            } else {
                if (items != null) {
                    // For example, with 90 rows shown and a page of 20, the total is 110 and
                    // take(10) brings the list to exactly 100. With 80 rows shown, a 20-row page
                    // reaches 100 as well, so loading ends even when isEnd is false.
                    if (adapter.itemCount + items.size >= 100) {
                        //超过100上限直接补全，并终止
                        val subItems = items.take(100 - adapter.itemCount)
                        adapter.addAll(subItems) {
                            adapterHelper.trailingLoadState = LoadState.NotLoading(true)
                        }
                    } else {
                        adapter.addAll(items) {
                            if (!isEnd) {
                                adapterHelper.trailingLoadState = LoadState.None
                            } else {
                                adapterHelper.trailingLoadState =
                                    LoadState.NotLoading(endOfPaginationReached = true)
                            }
                        }
                    }


                } else {
                    // Items are null when the response has no page or load() skipped the request.
                    adapterHelper.trailingLoadState =
                        if (isEnd) LoadState.NotLoading(endOfPaginationReached = true) else LoadState.None
                }
            }
        }
        // getUserList is called before cursor is reassigned, so if it throws, the cursor stays
        // unchanged and onFailRetry asks for the same page again.
        launch.onError.add { ex ->
            ex.printStackTrace()
            adapterHelper.trailingLoadState = LoadState.Error(ex)
        }
        // The job is created lazily so the error handler is attached before the coroutine can
        // start running.
        launch.start()
    }

    private class RecentlyUserPageSource(
        private val userId: Long,
        private val parentId:Long,
        private val companyUuid: String
    ) {
        var firstLoad = true
        var cursor: String? = null

        // The second value is true when no further page can be loaded.
        suspend fun load(): Pair<List<RecentlyUser>?, Boolean> {
            // A request is made only on the first load or while a non-empty cursor remains, and
            // each request asks for 20 items.
            if (firstLoad || !cursor.isNullOrEmpty()) {
                val data = liveServers.getUserList(userId, cursor, 20, companyUuid,parentId)
                firstLoad = false
                val pager = data?.data
                cursor = pager?.next
                // Either an empty cursor or the value "0" counts as the end of the list.
                val isEnd = cursor.isNullOrEmpty() || cursor == "0"
                return Pair(pager?.items, isEnd)
            }
            return Pair(null, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The combined adapter from the helper is attached instead of the plain list adapter, so
        // the load-more footer is displayed.
        binding.recyclerView.adapter = adapterHelper.adapter
    }

    override fun onStart() {
        super.onStart()
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // The window fills the screen, but the sheet's content is limited to 600dp.
        binding.root.setViewHeight(dpToPx(600))

        this.behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            // skipCollapsed makes a downward drag hide the sheet without stopping at a collapsed
            // height.
            skipCollapsed = true
        }
        // Every onStart refreshes, so showing the dialog again reloads the list from the first
        // page.
        loadRecentlyUserList(true)
    }
}
