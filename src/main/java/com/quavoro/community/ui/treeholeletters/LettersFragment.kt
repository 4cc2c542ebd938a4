/*
 * Shows the letter box's header-plus-paged-list arrangement inside a fragment.
 * LettersFragmentProvider supplies both adapters, and LettersFragmentListener handles activity
 * results and pull-to-refresh alike. The view model's LiveData and listFlow are observed with the
 * view's lifecycle.
 */
package com.quavoro.community.ui.treeholeletters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.community.databinding.CommunityFragmentPrivateLettersBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The letters I received, as a page of my community homepage: the same list, head and read marks as the
 * letter box screen.
 */
class LettersFragment : BaseViewBindingFragment<CommunityFragmentPrivateLettersBinding>() {

    val viewModel: LettersViewModel by viewModels()

    val headerAdapterLazy = lazy(LazyThreadSafetyMode.NONE) { LettersFragmentProvider(this, 0).invoke() as HeaderAdapter }

    /** The paged list; pulling down refreshes it. */
    val listHelper by lazy(LazyThreadSafetyMode.NONE) { LettersFragmentProvider(this, 1).invoke() as LettersAdapter }

    private val listener = LettersFragmentListener(this)
    /**
     * Registered as a property initializer, before the fragment is created, as result launchers
     * require.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), listener)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        CommunityFragmentPrivateLettersBinding.inflate(inflater, container, false)

    override fun initView() {
        bindViewModel(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The header sits at position 0, followed by the paged letters and their load-more footer.
        binding.recyclerView.adapter = ConcatAdapter(headerAdapterLazy.value, listHelper.withLoadMoreFooter())
        binding.rootLayout.setOnRefreshListener(listener)
    }

    override fun initListener() {
        // viewLifecycleOwner ties these observers to the view, so they stop when the view is
        // destroyed and are not doubled when it is created again.
        viewModel.listLiveData.observe(viewLifecycleOwner, LettersFragmentObserver(LettersFragmentLambda(this, 2)))
        viewModel.pendingLiveData.observe(viewLifecycleOwner, LettersFragmentObserver(LettersFragmentLambda(this, 3)))
        listHelper.addLoadStateListener {
            // Every refresh state but Loading hides the pull-down spinner.
            if (it.refresh !is LoadState.Loading) binding.rootLayout.isRefreshing = false
            when {
                it.refresh is LoadState.Error -> binding.stateLayout.showErrorState("加载失败") { listHelper.retry() }
                // itemCount counts the paged letters only, not the header, so an empty first page
                // shows the empty message.
                it.refresh is LoadState.NotLoading && listHelper.itemCount == 0 ->
                    binding.stateLayout.showEmptyState("你还没有收到任何来信哟~")
                it.refresh is LoadState.NotLoading -> binding.stateLayout.showContent()
            }
        }
        // Collecting in the view's lifecycle scope ends when the view goes; collectLatest drops an
        // older PagingData once a newer one is emitted.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.listFlow.collectLatest { listHelper.submitData(it) }
        }
    }
}
