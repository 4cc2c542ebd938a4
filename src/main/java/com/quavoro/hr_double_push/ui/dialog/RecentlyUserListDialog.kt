/*
 * Shows a full-height bottom sheet listing recent users for a company, job and keyword, paging
 * through them with a cursor and stopping at 100 entries. RecentlyUserPageSource keeps the cursor
 * and first-page flag between calls, and each load asks the api for 20 users. loadRecentlyUserList
 * drives it: a refresh resets the source and replaces the list, while a load-more appends and
 * updates the trailing footer that QuickAdapterHelper attaches. onStart runs the first refresh
 * after onCreate has set the adapter, and the footer's load and retry callbacks fetch the later
 * pages.
 */
package com.quavoro.hr_double_push.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quavoro.hr_double_push.R
import com.quavoro.hr_double_push.api.api
import com.quavoro.hr_double_push.databinding.HrPushDialogSxhUserListBinding
import com.quavoro.hr_double_push.model.RecentlyUser
import com.quavoro.hr_double_push.ui.fragment.adapter.UserLoadMoreAdapter
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.ktutils.view.setViewHeight
import kotlin.coroutines.EmptyCoroutineContext

class RecentlyUserListDialog(context: Context, params: RecentlyUserParams) :
    BottomSheetDialog(context, R.style.HrDoublePushFullDialogTheme) {

    private val binding: HrPushDialogSxhUserListBinding
    private val adapter: RecentlyUserAdapter
    private val adapterHelper: QuickAdapterHelper
    private val pageSource: RecentlyUserPageSource

    init {
        binding = HrPushDialogSxhUserListBinding.inflate(layoutInflater)

        val differ = RecentlyUserAdapter.Differ()
        adapter = RecentlyUserAdapter(differ)

        val loadMoreAdapter = UserLoadMoreAdapter { adapter.itemCount }
        loadMoreAdapter.setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
            // Loading is never blocked here; the page source itself stops requests once it has no
            // cursor.
            override fun isAllowLoading(): Boolean = true

            override fun onLoad() {
                loadRecentlyUserList(false)
            }

            override fun onFailRetry() {
                loadRecentlyUserList(false)
            }
        })
        adapterHelper = QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(loadMoreAdapter)
            .build()

        pageSource = RecentlyUserPageSource(params.companyId, params.jobId, params.keyword)
    }

    private fun loadRecentlyUserList(refresh: Boolean) {
        val launch = lifecycleScope.launchCatchLazy(EmptyCoroutineContext) {
            val (items, isEnd) = if (refresh) {
                adapterHelper.trailingLoadState = LoadState.None

                // Clearing the cursor and setting the first-page flag makes load fetch page one
                // instead of returning the end marker.
                pageSource.isFirstPage = true
                pageSource.cursor = null
                pageSource.load()
            } else {
                adapterHelper.trailingLoadState = LoadState.Loading

                pageSource.load()
            }
            if (refresh) {
                // submitList replaces the whole list, and the footer state is set only in the
                // commit callback, after the new items are in place.
                adapter.submitList(items) {
                    adapterHelper.trailingLoadState = LoadState.NotLoading(isEnd)
                }
            } else {
                if (items != null) {
                    // The list is capped at 100 users
                    if (adapter.itemCount + items.size >= 100) {
                        // With 90 items shown and 20 loaded, 90 + 20 >= 100, so only 10 are added
                        // and the footer is marked as ended whatever isEnd says.
                        adapter.addAll(items.take(100 - adapter.itemCount)) {
                            adapterHelper.trailingLoadState = LoadState.NotLoading(true)
                        }
                    } else {
                        adapter.addAll(items) {
                            adapterHelper.trailingLoadState = LoadState.NotLoading(isEnd)
                        }
                    }
                } else {
                    // A null page comes back when no more pages exist or the response had no
                    // items; only the footer changes.
                    adapterHelper.trailingLoadState = LoadState.NotLoading(isEnd)
                }
            }
        }
        // The handler is added before start() so a failed request puts the footer into its error
        // state, from which onFailRetry loads again.
        launch.onError.add {
            it.printStackTrace()
            adapterHelper.trailingLoadState = LoadState.Error(it)
        }
        launch.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = binding
        setContentView(binding.root)
        binding.recyclerView.adapter = adapterHelper.adapter
    }

    override fun onStart() {
        super.onStart()

        window?.apply {
            setGravity(Gravity.BOTTOM)
            // -1 is MATCH_PARENT for both width and height.
            setLayout(-1, -1)
        }

        // The content height is fixed at 600dp, and skipCollapsed makes dismissing skip the
        // collapsed state.
        binding.root.setViewHeight(dpToPx(600))
        behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }

        // Runs on every onStart, so reopening the dialog reloads from the first page.
        loadRecentlyUserList(true)
    }

    class RecentlyUserParams(val companyId: Long, val jobId: Long, val keyword: String)

    class RecentlyUserPageSource(val companyId: Long, val jobId: Long, val keyword: String) {
        var cursor: String? = null
        var isFirstPage = true

        /** Loads the next page; the second value is true when there are no further pages. */
        suspend fun load(): Pair<List<RecentlyUser>?, Boolean> {
            // After the first page, an empty cursor means the end was reached, so no request is
            // made.
            if (!isFirstPage && cursor.isNullOrEmpty()) {
                return Pair(null, true)
            }
            val response = api.getLiveUserList(companyId, cursor, 20, keyword, jobId)
            isFirstPage = false
            // The next cursor is stored before the items are returned so the following call
            // continues from here.
            cursor = response.data?.next
            val items = response.data?.items
            // Either a missing cursor or "0" counts as the last page.
            return Pair(items, cursor.isNullOrEmpty() || cursor == "0")
        }
    }
}
