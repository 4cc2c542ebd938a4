/*
 * Shows one user's created content as a paged list and reports its total count to the hosting
 * activity's tab title. The user id from the arguments builds the view model. In initListener, a
 * Pager builds a page source that posts the total count into the view model's produceData. The
 * observer on produceData turns that count into a tab title. The adapter's load-state listener
 * switches the state layout between content, empty and error, and ends a pull-to-refresh.
 */
package com.quavoro.question.ui.center.fragment.produce

import com.xiaojinzi.component.impl.Router
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.viewbinding.ViewBinding
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.question.R
import com.quavoro.question.databinding.QaBaseListBinding
import android.view.View
import com.quavoro.question.ui.center.UserCenterActivity
import com.quavoro.question.ui.center.fragment.adapter.ProduceListAdapter
import com.quavoro.question.ui.questiondetail.QuestionDetailActivity
import com.quavoro.question.utils.Utils
import kotlinx.coroutines.launch

class ProduceFragment : BaseViewBindingFragment<QaBaseListBinding>() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Becomes an empty string when the "key_user_uuid" argument is missing, and that empty value
     * still reaches the view model factory.
     */
    private val userUuid by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("key_user_uuid").orEmpty()
    }

    private val viewModel: ProduceVM by viewModels { ProduceVM.factory(userUuid) }

    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        ProduceListAdapter().apply {
            // A long press opens the answer route for the item's answerId, while a plain click
            // opens the question's detail screen.
            itemLongClickListener = { model ->
                Router.with(requireContext()).host("qa").path("answer").putLong("id", model.answerId).forward()
            }
            itemClickListener = { model -> QuestionDetailActivity.start(requireContext(), model.questionId) }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): QaBaseListBinding {
        return QaBaseListBinding.inflate(inflater, container)
    }

    override fun initListener() {
        // update tab title
        viewModel.produceData.observe(viewLifecycleOwner) { count ->
            if (count != null) {
                (activity as? UserCenterActivity)?.setTab(
                    UserCenterActivity.TabType.CreationTab("创作 ".plus(Utils.formatCount(count as Int)))
                )
            }
        }

        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        adapter.addLoadStateListener { loadState ->
            when(val state = loadState.source.refresh) {
                is LoadState.Loading -> {}
                is LoadState.NotLoading -> {
                    // This runs once a load has finished, so a first page with zero items shows
                    // the empty state rather than a blank list.
                    if (adapter.itemCount == 0) binding.stateLayout.showEmptyState() else binding.stateLayout.showContent()
                    // The list scrolls back to the top only after a pull-to-refresh, so ordinary
                    // page appends keep their position.
                    if (binding.refreshLayout.isRefreshing) {
                        binding.refreshLayout.isRefreshing = false
                        binding.recyclerView.scrollToPosition(0)
                    }
                }
                is LoadState.Error -> {
                    // The spinner must be stopped here too, or a failed refresh would leave it
                    // spinning over the error page.
                    binding.refreshLayout.isRefreshing = false
                    binding.stateLayout.showErrorState(state.error.message)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            val vm = viewModel
            // the page source reports the total count back to the view model
            Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) {
                // The factory runs for the first load and again for each adapter.refresh(), so
                // every refresh gets a new source that reports the count again.
                ProduceVM.PageSource(vm.userUuid) { count -> vm.produceData.postValue(count) }
            }.flow
                .cachedIn(viewLifecycleOwner.lifecycleScope)
                .collect { adapter.submitData(it) }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.stateLayout.setManager(DefaultStatePageManager().apply {
            setTopPadding(dpToPx(120))
            emptyImageRes = R.drawable.icon_state_no_content
            setDefaultEmptyText("暂无创作内容")
            setErrorImageRes(R.drawable.icon_state_error)
            defaultErrorText = "内容走丢了，请稍后再试"
            loadingCallback = { loading ->
                layoutInflater.inflate(R.layout.layout_skeleton_question_list, loading.rootView, true)
            }
        })

        // The RecyclerView gets the wrapped adapter with the footer, while submitData and the
        // itemCount check above use the inner paging adapter.
        val concatAdapter = adapter.withLoadMoreFooter()
        binding.recyclerView.adapter = concatAdapter
        binding.recyclerView.addItemDecoration(ProduceListAdapter.SimpleDecoration())
    }

    /**
     * 刷新
     */
    private fun onRefresh() {
        // Stops the current page source and reloads from the first page; the load-state listener
        // then ends the refresh spinner.
        adapter.refresh()
    }
}
