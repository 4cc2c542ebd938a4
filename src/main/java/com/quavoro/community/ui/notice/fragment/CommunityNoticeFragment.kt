/*
 * Shows a paged list of like or comment notices, selected by showLikes. loadNotices fetches
 * pageInfo.page into the view model's LiveData, and responseNoticeList appends the result,
 * advances the page and sets the footer state. resetAndReload restarts at page 1 for the first
 * display, a swipe refresh and a type switch.
 */
package com.quavoro.community.ui.notice.fragment

import com.quavoro.community.model.response.CommunityNoticeResponse
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.community.api.api
import com.quavoro.community.databinding.CommunityFragmentNoticeBinding
import com.quavoro.community.databinding.CommunityLayoutRefreshContainerBinding
import com.quavoro.community.model.response.PrivateNotice
import com.quavoro.ktutils.core.launchCatch

class CommunityNoticeFragment : BaseViewBindingFragment<CommunityFragmentNoticeBinding>() {

    val viewModel: NoticeMessageVM by viewModels()

    val refreshBinding: CommunityLayoutRefreshContainerBinding get() = binding.refreshContainer

    // 修改显示点赞还是评论通知的标志
    var showLikes = true

    /**
     * Created once on first access, so it reads showLikes only then; a later switch must set
     * isLike on the adapter directly.
     */
    val communityAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CommunityListAdapter().apply { isLike = showLikes }
    }

    /**
     * Wraps the list adapter with a trailing load-state footer; the recycler view must be given
     * adapterHelper.adapter for the footer to appear.
     */
    private val adapterHelper by lazy(LazyThreadSafetyMode.NONE) {
        QuickAdapterHelper.Builder(communityAdapter)
            .setTrailingLoadStateAdapter(AdapterHelperTrailingListener(this))
            .build()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CommunityFragmentNoticeBinding {
        // Inflated with the fragment's own inflater and without a parent
        return CommunityFragmentNoticeBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        refreshBinding.recyclerView.adapter = adapterHelper.adapter
    }

    override fun initData() {
        resetAndReload()
    }

    override fun initListener() {
        refreshBinding.refreshLayoutRoot.setOnRefreshListener(
            CommunityNoticeRefreshListener(
                this,
            )
        )
        viewModel.noticesLiveData.observe(viewLifecycleOwner,::responseNoticeList)
        // Type switches from the parent arrive under this key and are dropped once the view is
        // destroyed.
        parentFragmentManager.setFragmentResultListener(
            "request_key_community_notice_fragment_type",
            viewLifecycleOwner,
            CommunityNoticeRefreshListener(this)
        )
    }

    /**
     * Fetches the current page without advancing it; on failure only a toast is shown and
     * noticesLiveData is left unchanged, while a null response body posts null.
     */
    fun loadNotices() {
        if (showLikes) {
            viewModel.viewModelScope.launchCatch(onError = {
                viewModel.showToast("获取点赞通知失败")
            }) {
                viewModel.noticesLiveData.value =
                    api.getNoticeLike(viewModel.pageInfo.page)?.data
            }
        } else {
            viewModel.viewModelScope.launchCatch(onError = {
                viewModel.showToast("获取评论通知失败")
            }) {
                viewModel.noticesLiveData.value =
                    api.getNoticeComment(viewModel.pageInfo.page)?.data
            }
        }
    }

    private fun responseNoticeList(voList: List<CommunityNoticeResponse>?) {
        refreshBinding.refreshLayoutRoot.isRefreshing = false
        // Page 1 clears the old items first, since resetAndReload resets the page before the new
        // first page arrives.
        if (viewModel.pageInfo.isFirstPage()) {
            communityAdapter.submitList(emptyList())
        }
        communityAdapter.addAll(voList.orEmpty())
        // An empty or short page marks the end; for example, with a page size of 20, 7 items stop
        // loading, while 20 items advance to the next page and keep load-more enabled.
        if (voList.isNullOrEmpty()) {
            adapterHelper.trailingLoadState = LoadState.NotLoading(true)
        } else if (voList.size < viewModel.pageInfo.pageSize) {
            adapterHelper.trailingLoadState = LoadState.NotLoading(true)
        } else {
            viewModel.pageInfo.nextPage()
            adapterHelper.trailingLoadState = LoadState.NotLoading(false)
        }
    }

    fun resetAndReload() {
        viewModel.pageInfo.page = 1
        adapterHelper.trailingLoadState = LoadState.None
        loadNotices()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
