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
import com.quavoro.baselibrary.paging.withLoadMore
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

    private val viewModel: MinePositionViewModel by viewModels {
        MinePositionViewModelFactory(this)
    }

    private lateinit var daListener: DaScrollerListener
    /**
     * Read from the "param1" key, so this is the first newInstance argument. 0 selects the
     * favorites empty page, and 1 shows textView.
     */
    val type by lazy { requireArguments().getInt(ARG_PARAM1) }
    val param2 by lazy { requireArguments().getInt(ARG_PARAM2) }
    /**
     * Stored under the "type" key, so this is the second newInstance argument. It is used only to
     * pick the tracking page.
     */
    private val daPage: DAHelper.DAPage by lazy { DAPageMap[param2] }
    private val adapter by lazy { PositionAdapter() }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): StuUserFragmentMinePositionBinding =
        StuUserFragmentMinePositionBinding.inflate(inflater, container)

    override fun initView(savedInstanceState: Bundle?) {

        ViewCompat.Oooo00o(binding.recyclerView, CallbackHub.Callback(28))
        if (type == 0) {
            binding.stateFrameLayout.manager = DefaultStatePageManager().apply {
                emptyImageRes = R.drawable.ic_empty_favorites_position
                defaultEmptyText = "暂无收藏记录哦~"
            }
        } else {
            binding.stateFrameLayout.manager = DefaultStatePageManager().apply {
                emptyImageRes = R.drawable.ic_empty_viewed_position
                defaultEmptyText = "暂无浏览记录哦~"
            }
        }
        binding.swipeRefreshLayout.setColorSchemeColors(
            requireContext()
                .getColor(R.color.stu_color_primary)
        )
        if (type == 1) {
            binding.textView.visibility = View.VISIBLE
        }

        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = linearLayoutManager
        val myAdapter: ConcatAdapter = withLoadMore(adapter)
        binding.recyclerView.adapter = myAdapter

        // daListener is lateinit and the refresh collector reads it, so it must be assigned before
        // any refresh result reaches that collector.
        daListener = binding.recyclerView.registerDAScrollerListener(3)
    }

    override fun initListener() {
        observeViewModel(viewModel)

        lifecycleScope.launch {
            adapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .collect {
                    when (val loadState = it.refresh) {
                        is LoadState.NotLoading -> {
                            binding.swipeRefreshLayout.isRefreshing = false
                            // This counts only the filtered position items, not the load-more
                            // footer. A page whose items were all hidden shows the empty state.
                            if (adapter.itemCount == 0) {
                                binding.stateFrameLayout.showEmptyState()
                            } else {
                                binding.stateFrameLayout.showContent()
                                daListener.resetExposureCheck(binding.recyclerView)
                            }
                        }

                        is LoadState.Error -> {
                            // The current content or state page stays in place. Only the spinner
                            // stops.
                            showToast(loadState.error.message)
                            binding.swipeRefreshLayout.isRefreshing = false
                        }

                        is LoadState.Loading -> {
                            binding.swipeRefreshLayout.isRefreshing = true
                        }
                    }
                }
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            adapter.refresh()
        }
        adapter.clickListener = {
            DAUtils.clickDAEvent(daPage, DAHelper.DAPosition.CARD, it.uuid, null)
            startRouterBuild(JobBuild.JOB_POSITION_DETAILS)
                .withString("uuid", it.uuid)
                .navigate()
        }
        adapter.longClickListener = {
            CollectionDialog.newInstance(it).show(childFragmentManager, "")
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            Pager(
                PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20),
                pagingSourceFactory = { MinePositionMidFactory(viewModel) }
            ).flow
                .cachedIn(viewModel.viewModelScope)
                // Hide items whose id is in the view model's id list
                .combine(viewModel.collectedIds) { pagingData, collectedIds ->
                    pagingData.filter { it.uuid !in collectedIds }
                }
                .collectLatest {
                    adapter.submitData(it)
                }
        }
    }
}
