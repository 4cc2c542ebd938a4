/*
 * Shows a paged, swipe-to-refresh list of positions for one `type`, with the empty state chosen by
 * that `type`. `initView` wires the list, the state page and `daListener`. `initListener` turns
 * refresh load states into spinner, empty, content or error UI. `initData` builds a `Pager` from
 * the view model's paging source, drops rows whose `uuid` is in `viewModel.excludedIds`, and
 * submits the result to the shared `adapter`. `daListener` is `lateinit`, so it must be assigned
 * before a non-empty `NotLoading` refresh reaches the collector.
 */
package com.quavoro.activity.mine.position

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.quavoro.activity.R
import com.quavoro.activity.databinding.FragmentMinePosition2Binding
import com.quavoro.baselibrary.extension.DaScrollerListener
import com.quavoro.baselibrary.extension.bindDaScrollerListener
import com.quavoro.baselibrary.paging.withLoadMore
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.dalibrary.DAHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

class MinePositionFragment : BaseViewBindingFragment<FragmentMinePosition2Binding>() {

    private val viewModel: MinePositionViewModel by viewModels {
        // The factory hands `type` to the view model, so the lazy `type` is read from the
        // arguments the first time the view model is requested.
        viewModelFactory { initializer { MinePositionViewModel(type) } }
    }
    /**
     * A missing bundle or key both yield 0, which picks the first empty-state branch in
     * `initView`.
     */
    val type: Int by lazy { arguments?.getInt("type") ?: 0 }
    private val extra: Int by lazy { arguments?.getInt("param1") ?: 0 }
    lateinit var daListener: DaScrollerListener
    val daPage: DAHelper.DAPage by lazy { DAHelper.DAPage.DA_MY_POSITION }
    /**
     * This single lazy instance is shared by the load-state collector, the refresh listener and
     * `submitData`, so all of them act on the same paging data.
     */
    val adapter: PositionAdapter by lazy {
        PositionAdapter(type, extra, daPage)
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewBinding = FragmentMinePosition2Binding.inflate(inflater, container, false)

    companion object {
        // The keys written here must match the ones read by the lazy `type` and `extra`
        // properties.
        fun newInstance(param1: Int, type: Int) = MinePositionFragment().apply {
            arguments = Bundle().apply {
                putInt("param1", param1)
                putInt("type", type)
            }
        }
    }

    override fun initListener() {
        bindViewModel(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Only changes to the refresh state pass through, so append-state changes during
            // paging do not reach this collector.
            adapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .collect {
                    when (it.refresh) {
                        is LoadState.NotLoading -> {
                            binding.refreshLayout.isRefreshing = false
                            // Placeholders are off, so `itemCount` counts only loaded rows that
                            // passed the exclusion filter, and 0 means there is truly nothing to
                            // show.
                            if (adapter.itemCount == 0) {
                                binding.stateLayout.showEmpty()
                            } else {
                                binding.stateLayout.showContent(true)
                                daListener.reportVisibleItems(binding.recyclerView)
                            }
                        }

                        is LoadState.Error -> {
                            // The error's message can be null, and it is passed on unchanged.
                            showErrorToast((it.refresh as LoadState.Error).error.message)
                            binding.refreshLayout.isRefreshing = false
                        }

                        is LoadState.Loading -> {
                            binding.refreshLayout.isRefreshing = true
                        }
                    }
                }
        }

        // `refresh()` reloads the list from a new paging source, which emits `Loading` and turns
        // the spinner back on through the collector above.
        binding.refreshLayout.setOnRefreshListener { adapter.refresh() }
        adapter.onItemClick = { position, item -> }
        adapter.onItemLongClick = { position, item -> }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView) { view, insets ->
            // Keep the list clear of the navigation bar
            view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            // The insets are returned unconsumed, so other views in the hierarchy still receive
            // them.
            insets
        }
        when (type) {
            0 -> binding.stateLayout.setManager(DefaultStatePageManager().apply {
                emptyImageRes = R.drawable.ic_position_collect_empty
                emptyText = "暂无收藏记录哦~"
            })

            else -> binding.stateLayout.setManager(DefaultStatePageManager().apply {
                emptyImageRes = R.drawable.ic_blank_record_task
                emptyText = "暂无浏览记录哦~"
            })
        }
        binding.refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(), R.color.brand_56D159
            )
        )
        // Only type 1 shows the notice; any type other than 0 or 1 gets the else empty state but
        // no notice.
        if (type == 1) {
            binding.tvHistoryNotice.visibility = View.VISIBLE
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The recycler gets the wrapped adapter, while load states and data are still taken from
        // and sent to the inner `adapter`.
        binding.recyclerView.adapter = withLoadMore(adapter)
        daListener = binding.recyclerView.bindDaScrollerListener()
    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            val pagerFlow = Pager(
                PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20)
            ) { viewModel.createPagingSource() }.flow.cachedIn(viewModel.viewModelScope)
            pagerFlow
                .combine(viewModel.excludedIds) { value, excludedIds ->
                    value.filter {
                        // When `excludedIds` emits, the latest cached page data is filtered again,
                        // and `collectLatest` cancels the previous `submitData`, so removed rows
                        // disappear without a reload.
                        it.uuid !in excludedIds
                    }
                }
                .collectLatest {
                    adapter.submitData(it)
                }
        }
    }

}
