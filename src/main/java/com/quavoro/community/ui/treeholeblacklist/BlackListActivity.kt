/*
 * Shows a paged list of users and keeps the list's loading, empty and error states in step with
 * its data. A Paging 3 Pager built on BlackListViewModel.UserPageSource is combined with the view
 * model's blackUsersFlow, so each page is re-marked whenever that set changes. The adapter's
 * refresh load state then drives the swipe-refresh spinner and the state frame. initView sets up
 * edge-to-edge padding, the list, its footer and the state pages, while initListener starts the
 * data and load-state coroutines in lifecycleScope.
 */
package com.quavoro.community.ui.treeholeblacklist

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.LoadState
import androidx.paging.cachedIn
import androidx.paging.map
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.widget.statepage.StatePageManager
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityActivityTreeHoleBlackListBinding
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

class BlackListActivity:
    StudentBindingActivity<CommunityActivityTreeHoleBlackListBinding>() {

    companion object

    internal val viewModel: BlackListViewModel by viewModels()
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the adapter must only be first reached from the
     * main thread, as both init methods here do.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        BlackListAdapter(BlackListActionHandler(this, 0))
    }
    internal var counter = 0

    override fun initListener() {
        viewModel.initUIStateObserver()
        // The back dispatcher calls the most recently added enabled callback first, so whichever
        // of this callback and the one in initView is added later handles back presses.
        onBackPressedDispatcher.addCallback(this) { BlackListActionHandler(this@BlackListActivity, 1).invoke(this) }
        binding.refreshLayout.setOnRefreshListener {
            // Refreshing invalidates the current source, and the factory below builds a fresh
            // UserPageSource that reloads from the first page.
            adapter.refresh()
        }
        lifecycleScope.launch {
            // Pages hold 10 items with no placeholders. cachedIn comes before combine, so a new
            // blackUsersFlow value re-maps the already loaded pages instead of fetching them
            // again.
            Pager(
                PagingConfig(pageSize = 10, enablePlaceholders = false),
                pagingSourceFactory = { BlackListViewModel.UserPageSource() }
            )
                .flow
                .cachedIn(lifecycleScope)
                .combine(viewModel.blackUsersFlow) { page, blackUsers ->
                    // Users already removed from the blacklist are shown as not blocked
                    page.map {
                        // For example, if blackUsersFlow holds a user's uuid, that row's copy gets
                        // didBlack = false, and every other row passes through unchanged.
                        if (blackUsers.contains(it.userUuid)) it.copy(didBlack = false)
                        else it
                    }
                }
                .collectLatest {
                    // collectLatest cancels a pending submitData when a newer combined PagingData
                    // arrives, so only the latest mapping is shown.
                    adapter.submitData(it)
                }
        }

        lifecycleScope.launch {
            // Only changes to the refresh state pass through, so append loads at the footer never
            // trigger the empty check or the scroll to the top.
            adapter.loadStateFlow
                .distinctUntilChangedBy { it.source.refresh }
                .collect {
                    when (val state = it.source.refresh) {
                        is LoadState.NotLoading -> {
                            // Once a refresh finishes with no items, the empty page is shown
                            // instead of a blank list.
                            if (adapter.itemCount == 0) {
                                binding.stateFrame.showEmptyState()
                            } else {
                                binding.stateFrame.showContent()
                            }
                            binding.refreshLayout.isRefreshing = false
                            // After each completed refresh the list jumps back to the first item.
                            binding.recyclerView.scrollToPosition(0)
                        }

                        is LoadState.Loading -> binding.refreshLayout.isRefreshing = true
                        is LoadState.Error -> {
                            binding.refreshLayout.isRefreshing = false
                            // A null error message is passed on as it is.
                            binding.stateFrame.showErrorState(state.error.message)
                        }
                    }
                }
        }

        // Rows removed without a refresh can still empty the list, so this switches to the empty
        // page when the last row goes.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                if (adapter.itemCount == 0) {
                    binding.stateFrame.showEmptyState()
                }
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        // Root gets the top system bar inset, the list gets the bottom one
        binding.root.let {
            // rootWindowInsets is null until the view is attached. post defers the read, and the
            // block gives up if the insets are still null then.
            when (it.rootWindowInsets) {
                null -> {
                    it.post {
                        val windowInsets = it.rootWindowInsets ?: return@post
                        val systemBarInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets)
                            .getInsets(WindowInsetsCompat.Type.systemBars())
                        it.updatePadding(top = systemBarInsets.top)
                        binding.recyclerView.updatePadding(bottom = systemBarInsets.bottom)
                    }
                }

                else -> {
                    WindowInsetsCompat.toWindowInsetsCompat(it.rootWindowInsets)
                        .getInsets(WindowInsetsCompat.Type.systemBars()).run {
                            it.updatePadding(top = this.top)
                            binding.recyclerView.updatePadding(bottom = this.bottom)
                        }
                }
            }
        }

        // This listener applies later inset changes. It returns the insets unconsumed, so child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(top = systemBarInsets.top)
            binding.recyclerView.updatePadding(bottom = systemBarInsets.bottom)
            windowInsets
        }

        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

        binding.refreshLayout.setColorSchemeColors(getColor(R.color.survey_primary))

        binding.titleBar.addBackButton().onClick(BlackListActionHandler(this, 2))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // The RecyclerView gets the wrapper with the load-more footer, while load states and
        // refreshes go through the inner adapter.
        binding.recyclerView.adapter = adapter.withLoadMoreFooter()

        val statePageManager = StatePageManager.LayoutBuilder().apply {
            // The error state shows the blacklist's own page.
            errorLayout(R.layout.community_view_item_empty_my_blacklist)
        }.build()
        binding.stateFrame.let {
            it.setManager(statePageManager)
        }


        // The event is logged on each initView call.
        DAHelper.addEvent("sdhmdy", "bbs", "bbs_1000023")
    }

    override fun inflateBinding(): CommunityActivityTreeHoleBlackListBinding =
        CommunityActivityTreeHoleBlackListBinding.inflate(layoutInflater)
}
