/*
 * Shows a paged delivery list for one tab in a RecyclerView, with pull-to-refresh and a state
 * layout that switches between empty, error and content pages. initView sets up the views and ties
 * the refresh gesture to adapter.refresh. initData builds a Pager whose PagingSource gets the tab
 * status and the view model's searchKeyword, then feeds each page generation to the adapter.
 * initListener follows the adapter's refresh load state to drive the spinner and pick the state
 * page. Each change to the activity-shared jobType goes to DeliverListObserver, and the list then
 * scrolls back to the top.
 */
package com.quavoro.message.ui.deliver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.dalibrary.DAHelper
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgFragmentDeliverListBinding
import com.quavoro.message.ui.deliver.adapter.DeliverListAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class DeliverListFragment :
    BaseViewBindingFragment<MsgFragmentDeliverListBinding>() {
    /**
     * Both are kept as Lazy delegates, so code reads them through .value. The history model
     * belongs to the host activity and is shared with it.
     */
    internal val deliverListViewModel = viewModels<DeliverListViewModel>()
    internal val historyViewModel = activityViewModels<DeliverHistoryViewModel>()

    /** The tab this page lists, passed as "status" by DeliverHistoryActivity. */
    internal val tabStatus = lazy(LazyThreadSafetyMode.NONE) { DeliverListProvider(this, 0)() as TabKey }

    companion object {
        private const val INITIAL_PAGE = 0
    }

    internal val daPage = DAHelper.DAPage().apply {
        pageName = "tdfk"
    }

    private val adapterDelegate = lazy(mode = LazyThreadSafetyMode.NONE) {
        DeliverListProvider(this, 1)() as DeliverListAdapter
    }

    internal val adapter: DeliverListAdapter by adapterDelegate

    override fun initListener() {
        lifecycleScope.launch {
            // Only changes in the refresh state pass, so append updates from the load-more footer
            // never re-run this block.
            adapter.loadStateFlow
                .distinctUntilChangedBy { combined ->
                    combined.refresh
                }.collect { combined ->
                    when (val state = combined.refresh) {
                        is LoadState.Error -> {
                            // The error page is only shown for a refresh in progress
                            if (binding.refreshLayout.isRefreshing) {
                                binding.refreshLayout.isRefreshing = false
                                binding.stateLayout.showErrorState(state.error.message)
                            }
                        }
                        is LoadState.Loading -> {
                            // Turning the spinner on here is what later lets an Error reach the
                            // error page.
                            binding.refreshLayout.isRefreshing = true
                        }
                        is LoadState.NotLoading -> {
                            // When a load ends with zero items, the empty image set in initView is
                            // shown; otherwise the list content is shown.
                            if (adapter.itemCount == 0) {
                                binding.stateLayout.showEmptyState()
                            } else {
                                binding.stateLayout.showContent()
                            }
                            if (binding.refreshLayout.isRefreshing) {
                                binding.refreshLayout.isRefreshing = false
                                // A finished refresh scrolls back to position INITIAL_PAGE, which
                                // is 0.
                                binding.recyclerView.scrollToPosition(INITIAL_PAGE)
                            }
                        }
                    }
                }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The bottom padding grows by the navigation bar inset so the last rows stay visible. The
        // insets are returned, not consumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView) { view, insets ->
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view.updatePadding(bottom = navigationBars.bottom)
            insets
        }
        binding.refreshLayout.setColorSchemeColors(
            requireContext().getColor(
                R.color.dark_card_bg
            )
        )

        binding.stateLayout.setManager(
            DefaultStatePageManager().also {
                it.emptyImageRes = R.drawable.empty_img_no_delivery
            }
        )

        binding.refreshLayout.setOnRefreshListener {
            adapter.refresh()
        }

        // The footer-wrapped adapter is the one attached, so the list also shows load-more
        // progress.
        binding.recyclerView.adapter = adapter.withLoadMoreFooter()

    }

    override fun initData() {
        lifecycleScope.launch {
            val status = tabStatus.value
            // Pages of 10 are loaded, the first load is also 10, and there are no placeholders. A
            // null key lets the PagingSource choose the first page.
            Pager(
                config = PagingConfig(pageSize = 10, enablePlaceholders = false, initialLoadSize = 10),
                initialKey = null
            ) {
                // This factory runs on every refresh, so a changed searchKeyword is read at that
                // time.
                DeliverListViewModel.PagingSource(status, deliverListViewModel.value.searchKeyword)
            }.flow
                .cachedIn(deliverListViewModel.value.viewModelScope)
                .collectLatest {
                    adapter.submitData(it)
                }
        }

        historyViewModel.value.jobType.observe(viewLifecycleOwner) {
            DeliverListObserver(this@DeliverListFragment, 0)(it)
            lifecycleScope.launch {
                // take(1) scrolls only once, after the first refresh state that is NotLoading. If
                // the current state is already NotLoading, that can happen at once.
                adapter.loadStateFlow.filter {
                    it.refresh is LoadState.NotLoading
                }.take(1).collectLatest {
                    (binding.recyclerView.layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset(0, 0)
                }
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MsgFragmentDeliverListBinding {
        // attachToParent is false because the fragment adds the returned view itself.
        return MsgFragmentDeliverListBinding.inflate(inflater, container, false)
    }
}
