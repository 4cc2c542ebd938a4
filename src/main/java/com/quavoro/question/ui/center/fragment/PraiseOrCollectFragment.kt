/*
 * Shows one user's paged list of answers, in praise or collect mode, with a state layout that
 * switches between skeleton, content, empty and error pages. newInstance puts the mode flag and
 * user uuid into the arguments. The lazy properties read them back, and they feed both the view
 * model factory and the paging source. initData pages the data, caches it in the view lifecycle
 * scope and drops any item whose answerId appears in viewModel.items before giving it to the
 * adapter. initListener turns the adapter's load states and page updates into state-layout changes
 * and the swipe-refresh indicator.
 */
package com.quavoro.question.ui.center.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.viewbinding.ViewBinding
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import com.quavoro.baselibrary.utils.showSkeleton
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.question.R
import com.quavoro.question.databinding.QaBaseListBinding
import com.quavoro.question.ui.home.QAHomeListFragment
import com.quavoro.question.ui.home.adapter.QuestionListAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class PraiseOrCollectFragment : BaseViewBindingFragment<QaBaseListBinding>() {

    companion object {

        /**
         * Both values go into the arguments bundle, so the lazy properties below can read them
         * back after the fragment is recreated.
         */
        fun newInstance(userUuid: String, isPraisePage: Boolean): PraiseOrCollectFragment {
            return PraiseOrCollectFragment().apply {
                arguments = bundleOf(
                    "key_is_praise_page" to isPraisePage,
                    "key_user_uuid" to userUuid
                )
            }
        }
    }

    /**
     * The factory reads isPraisePage and userUuid on first access, so the arguments must already
     * be attached by then.
     */
    val viewModel by viewModels<PraiseOrCollectVM> {
        viewModelFactory {
            initializer { PraiseOrCollectVM(isPraisePage, userUuid) }
        }
    }
    val userUuid: String by lazy(LazyThreadSafetyMode.NONE) {
        // A missing bundle or key gives an empty string, never null.
        arguments?.getString("key_user_uuid").orEmpty()
    }
    val isPraisePage: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        // Missing arguments fall back to false, the same default getBoolean gives for an absent
        // key.
        arguments?.getBoolean("key_is_praise_page") ?: false
    }
    private val adapter: QuestionListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PraiseOrCollectFragmentLambda(this, 3).invoke() as QuestionListAdapter
    }



    override fun initListener() {
        bindViewModel(viewModel)

        viewModel.totalCount.observe(viewLifecycleOwner) { PraiseOrCollectAction(this, 2).invoke(it) }
        binding.refreshLayout.setOnRefreshListener { adapter.refresh() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Only changes to the combined refresh state get through, so append-only updates never
            // reach the branches below.
            adapter.loadStateFlow.distinctUntilChangedBy { it.refresh }.collect { loadStates ->
                when (val refreshStateState = loadStates.source.refresh) {
                    is LoadState.Error -> {
                        // Stops the swipe indicator so a failed pull-to-refresh does not keep
                        // spinning; the error message may be null.
                        binding.refreshLayout.isRefreshing = false
                        val errorMessage = refreshStateState.error.message
                        binding.stateLayout.showErrorState(errorMessage)
                    }

                    is LoadState.Loading -> {}
                    is LoadState.NotLoading -> {
                        // An empty result is left to the page-update collector below, which shows
                        // the empty page.
                        if (adapter.itemCount != 0) {
                            binding.stateLayout.showContent()
                        }

                        // Jumps to the top only while the swipe indicator is showing.
                        if (binding.refreshLayout.isRefreshing) {
                            binding.refreshLayout.isRefreshing = false
                            binding.recyclerView.scrollToPosition(0)
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // After each page update, show the empty page if the list has no items.
            adapter.onPagesUpdatedFlow.collectLatest {
                // collectLatest drops an older check if a newer page update arrives first.
                if (adapter.itemCount == 0) {
                    binding.stateLayout.showEmptyState()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val emptyText = if (isPraisePage) "暂无赞同内容" else "暂无收藏内容"

        val manager = DefaultStatePageManager()
        // 120 dp is converted to pixels for the state page's top padding.
        manager.setTopPadding(dpToPx(120))
        manager.emptyImageRes = R.drawable.ic_page_empty_content
        manager.setDefaultEmptyText(emptyText)
        manager.setErrorImageRes(R.drawable.ic_page_empty_network_error)
        manager.defaultErrorText = "内容走丢了，请稍后再试"
        binding.stateLayout.setManager(manager)

        // The RecyclerView gets the footer-wrapped adapter, while the bare adapter is still used
        // for refresh and submitData.
        binding.recyclerView.adapter = adapter.withLoadMoreFooter()
        binding.recyclerView.addItemDecoration(QAHomeListFragment.SimpleDecoration(requireContext()))

        binding.stateLayout.showSkeleton(PraiseOrCollectAction(this, 1))
    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Loads 20 items per page, and placeholders are off, so itemCount counts only loaded
            // rows.
            Pager(PagingConfig(20, enablePlaceholders = false)) {
                PraiseOrCollectVM.PageSource(isPraisePage, userUuid, PraiseOrCollectAction(viewModel, 4))
            }.flow.cachedIn(viewLifecycleOwner.lifecycleScope).combine(viewModel.items) { data, ids ->
                // Hide the items whose ids the view model has removed.
                data.filter {
                    // When items emits a new set, the cached PagingData is filtered again without
                    // a reload. For example, an id of 7 in the set hides the row whose answerId is
                    // 7.
                    ids.contains(it.answerId).not()
                }
            }.collectLatest {
                // collectLatest cancels an earlier submitData still running once a newer filtered
                // PagingData arrives.
                adapter.submitData(it)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): QaBaseListBinding {
        return QaBaseListBinding.inflate(inflater, container)
    }

}
