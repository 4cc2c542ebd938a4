/*
 * Shows one paged list of positions whose empty-state art and text, tracking page name and hint
 * visibility depend on the type argument. initView sets up the list, a load-more footer and a
 * scroll tracker. initListener turns refresh load states into spinner, empty or content views and
 * attaches the click callbacks. initData builds the pager and submits its pages, dropping any item
 * whose uuid is in the view model's collections flow so that the list shrinks without a reload.
 */
package com.quavoro.student.user.ui.mine.position

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.quavoro.baselibrary.extension.DaScrollerListener
import com.quavoro.baselibrary.extension.registerDAScrollerListener
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import com.quavoro.ktutils.core.showToast
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.dalibrary.DAHelper
import com.quavoro.student.user.R
import com.quavoro.student.user.databinding.StuUserFragmentMinePositionBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

class MinePositionFragment :
    BaseViewBindingFragment<StuUserFragmentMinePositionBinding>() {

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "type"

        /**
         * Stores param1 under "param1" and param2 under "type"; the type property reads the first
         * key, so the list kind must be the first argument.
         */
        fun newInstance(
            param1: Int,
            param2: Int,
        ): MinePositionFragment {
            val fragment = MinePositionFragment()
            val args = Bundle()
            args.putInt(ARG_PARAM1, param1)
            args.putInt(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The factory reads type and param2, which call requireArguments, so the arguments from
     * newInstance must be set before the first access.
     */
    internal val viewModel: MinePositionViewModel by viewModels {
        MinePositionViewModelFactory(this)
    }

    /**
     * Assigned in initView and read by the load-state collector, so initView must run before a
     * refresh finishes with items.
     */
    private lateinit var daListener: DaScrollerListener
    val type by lazy { requireArguments().getInt(ARG_PARAM1) }
    val param2 by lazy { requireArguments().getInt(ARG_PARAM2) }
    /**
     * The tracking page: the collections ("wdsc") or the browsing history ("zjll").
     */
    internal val daPage: DAHelper.DAPage by lazy { DAHelper.DAPage().apply { pageName = if (type == 0) "wdsc" else "zjll" } }
    private val adapter by lazy { PositionAdapter(type, daPage) }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): StuUserFragmentMinePositionBinding =
        StuUserFragmentMinePositionBinding.inflate(inflater, container)

    override fun initView(savedInstanceState: Bundle?) {

        // Type 0 gets one empty image and text, and every other value gets the other.
        if (type == 0) {
            binding.stateFrameLayout.setManager(DefaultStatePageManager().apply {
                emptyImageRes = R.drawable.ic_empty_favorites_position
                setDefaultEmptyText("暂无收藏记录哦~")
            })
        } else {
            binding.stateFrameLayout.setManager(DefaultStatePageManager().apply {
                emptyImageRes = R.drawable.ic_empty_viewed_position
                setDefaultEmptyText("暂无浏览记录哦~")
            })
        }
        binding.swipeRefreshLayout.setColorSchemeColors(
            requireContext()
                .getColor(R.color.stu_color_primary)
        )
        // Unlike the branches above, which treat every non-zero type alike, the hint appears only
        // when type is exactly 1.
        if (type == 1) {
            binding.textView.visibility = View.VISIBLE
        }

        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = linearLayoutManager
        // The recycler gets the footer wrapper, while load states, item counts and refresh still
        // go through the inner adapter.
        val myAdapter: ConcatAdapter = adapter.withLoadMoreFooter()
        binding.recyclerView.adapter = myAdapter

        daListener = binding.recyclerView.registerDAScrollerListener(3)
    }

    override fun initListener() {
        bindViewModel(viewModel)

        lifecycleScope.launch {
            // Keying on refresh alone keeps footer append loads from toggling the spinner or the
            // state page.
            adapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .collect {
                    when (val loadState = it.refresh) {
                        is LoadState.NotLoading -> {
                            binding.swipeRefreshLayout.isRefreshing = false
                            // A finished refresh with zero items shows the state page instead of a
                            // blank list.
                            if (adapter.itemCount == 0) {
                                binding.stateFrameLayout.showEmptyState()
                            } else {
                                binding.stateFrameLayout.showContent()
                                // Reset only after the rows are made visible.
                                daListener.resetExposureCheck(binding.recyclerView)
                            }
                        }

                        is LoadState.Error -> {
                            // On error the spinner stops, but the state page keeps whatever it
                            // showed before.
                            requireContext().showToast(loadState.error.message)
                            binding.swipeRefreshLayout.isRefreshing = false
                        }

                        is LoadState.Loading -> {
                            binding.swipeRefreshLayout.isRefreshing = true
                        }
                    }
                }
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Reloads through the paging source factory, and the resulting Loading state turns the
            // spinner back on.
            adapter.refresh()
        }
        adapter.clickListener = PositionCollectCallback(this, 0)
        adapter.longClickListener = PositionCollectCallback(this, 1)
    }

    override fun initData() {
        lifecycleScope.launch {
            // Pages of 20 with no placeholders, so the first load is the same size as later loads.
            Pager(
                PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20),
                pagingSourceFactory = MinePositionMidFactory(viewModel, type)
            ).flow
                .cachedIn(viewModel.viewModelScope)
                // Hide items whose id is in the view model's id list (the ones just cancelled)
                .combine(viewModel.collections) { pagingData, collectedIds ->
                    pagingData.filter { it.uuid !in collectedIds }
                }
                .collectLatest {
                    // collectLatest drops a submit still in progress once a newer filtered
                    // PagingData arrives, for example after another id joins the collections.
                    adapter.submitData(it)
                }
        }
    }
}
