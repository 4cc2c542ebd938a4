/*
 * Shows a paged list of private notices with pull-to-refresh and an empty/error state page.
 * initView sets up the list, its spacing and the state page. initListener binds the view model and
 * builds a Pager whose source is created from the view model's noticeType, then feeds each
 * PagingData to the adapter. It also turns the adapter's refresh state into the spinner and state
 * page. The same listener class serves both pull-to-refresh and the fragment result keyed
 * "request_key_private_notice_fragment_type".
 */
package com.quavoro.community.ui.notice.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityFragmentPrivateNoticeBinding
import com.quavoro.ktutils.core.dpToPx
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

/**
 * 私信通知页面
 *
 */
class PrivateNoticeFragment:
    BaseViewBindingFragment<CommunityFragmentPrivateNoticeBinding>() {

    /**
     * 消息类型
     */
    internal var counter = 0
    internal val viewModel by viewModels<NoticeMessageVM>()
    internal val adapter: PrivateNoticeAdapter by lazy { PrivateNoticeAdapter() }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        binding.rootLayout.apply {
            setColorSchemeColors(requireContext().getColor(R.color.colorPrimary))
        }
        binding.recyclerView.apply {
            // The RecyclerView gets the footer-wrapped adapter, but pages are submitted to the
            // unwrapped adapter property.
            this.adapter = this@PrivateNoticeFragment.adapter.withLoadMoreFooter()
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Every item except the first gets a 10dp top offset, so the gap falls between
                    // items and not above the list.
                    if (parent.getChildAdapterPosition(view) != 0) {
                        outRect.top = 10.dpToPx(parent)
                    }
                }
            })
        }
        binding.stateLayout.setManager(DefaultStatePageManager().apply {
            emptyImageRes = R.drawable.base_empty6
            setErrorImageRes(R.drawable.base_empty6)
        })
    }

    override fun initListener() {

        bindViewModel(viewModel)

        // 下拉刷新
        binding.rootLayout.setOnRefreshListener(PrivateNoticeRefreshListener(this))

        // 获取数据
        viewLifecycleOwner.lifecycleScope.launch {
            val vm = viewModel
            // The source factory runs each time the pager needs a new source and reads
            // vm.noticeType then, so a changed type applies on the next refresh. Because
            // placeholders are disabled, itemCount counts only loaded rows, which the empty check
            // below relies on.
            Pager(PagingConfig(pageSize = 10, enablePlaceholders = false), null) {
                NoticeMessageVM.NoticePageSource(vm.noticeType)
            }.flow.cachedIn(viewLifecycleOwner.lifecycleScope).collectLatest {
                adapter.submitData(it)
            }
        }

        // 监听加载状态
        viewLifecycleOwner.lifecycleScope.launch {
            // Only changes in the refresh state pass through, so append loads from scrolling do
            // not toggle the spinner or state page.
            adapter.loadStateFlow.distinctUntilChangedBy { it.refresh }.collect { loadStates ->
                when (loadStates.source.refresh) {
                    is LoadState.Loading -> {
                        binding.rootLayout.isRefreshing = true
                    }
                    is LoadState.Error -> {
                        binding.rootLayout.isRefreshing = false
                        binding.stateLayout.showErrorState()
                    }
                    is LoadState.NotLoading -> {
                        // Zero rows after a finished refresh shows the empty page.
                        if (adapter.itemCount == 0) {
                            binding.stateLayout.showEmptyState("空空如也")
                        } else {
                            binding.stateLayout.showContent()
                        }
                        binding.rootLayout.isRefreshing = false
                        // Each finished refresh jumps back to the top, even when the list is
                        // empty.
                        binding.recyclerView.scrollToPosition(0)
                    }
                }
            }
        }

        /**
         * 消息fragment内容类型改变之后的下拉刷新值
         */
        parentFragmentManager.setFragmentResultListener(
            "request_key_private_notice_fragment_type", viewLifecycleOwner,
            PrivateNoticeRefreshListener(this)
        )
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CommunityFragmentPrivateNoticeBinding {
        // attachToParent is false because the fragment adds the returned view to the container
        // itself.
        return CommunityFragmentPrivateNoticeBinding.inflate(inflater, container, false)
    }

    companion object
}
