/*
 * Ties a paged letter list under a header into one RecyclerView and keeps the pull-to-refresh
 * spinner and the state layout matched to the paging load state. The view model supplies the page
 * stream, the letter count and a tips flag. initView builds the list and the refresh hook.
 * initListener subscribes to all three against the view's lifecycle, so no update reaches views
 * after they are destroyed.
 */
package com.quavoro.community.ui.treeholeposted

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.community.databinding.CommunityFragmentPrivatePostedBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The letters I posted, as a page of my community homepage: grouped under their posting time, with the
 * total count in the head; a letter opens its detail.
 */
class PostedFragment : BaseViewBindingFragment<CommunityFragmentPrivatePostedBinding>() {

    val viewModel: PostedViewModel by viewModels()

    /**
     * Created on first access without locking, and every access here runs on the main thread. The
     * cast throws ClassCastException if the supplier returns another type.
     */
    val headerAdapter by lazy(LazyThreadSafetyMode.NONE) { PostedFragmentSupplier(this, 1).invoke() as HeaderAdapter }
    val contentAdapter by lazy(LazyThreadSafetyMode.NONE) { PostedFragmentSupplier(this, 3).invoke() as LetterContentAdapter }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        CommunityFragmentPrivatePostedBinding.inflate(inflater, container, false)

    override fun initView() {
        bindViewModel(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The content adapter, wrapped by withLoadMoreFooter, follows the header in one scrolling
        // list.
        binding.recyclerView.adapter = ConcatAdapter(headerAdapter, contentAdapter.withLoadMoreFooter())
        binding.rootLayout.setOnRefreshListener(PostedRefreshListener(this))
    }

    override fun initListener() {
        viewModel.letterCount.observe(viewLifecycleOwner, PostedFragmentObserver(PostedFragmentAction(this, 1)))
        viewModel.tipsVisible.observe(viewLifecycleOwner, PostedFragmentObserver(PostedFragmentAction(this, 2)))
        contentAdapter.addLoadStateListener {
            // Stops the spinner as soon as a refresh stops loading, whether it succeeded or
            // failed.
            if (it.refresh !is LoadState.Loading) binding.rootLayout.isRefreshing = false
            when {
                it.refresh is LoadState.Error -> binding.stateLayout.showErrorState("加载失败") { contentAdapter.retry() }
                // This branch must stay after the error branch and before the plain NotLoading
                // one. A finished refresh with 0 items shows the empty message, and one with 5
                // items shows the content. While loading, no branch runs, so the last state stays
                // on screen.
                it.refresh is LoadState.NotLoading && contentAdapter.itemCount == 0 ->
                    binding.stateLayout.showEmptyState("你还没有投递过来信哦~")
                it.refresh is LoadState.NotLoading -> binding.stateLayout.showContent()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished submitData when a newer PagingData arrives.
            viewModel.listFlow.collectLatest { contentAdapter.submitData(it) }
        }
    }
}
