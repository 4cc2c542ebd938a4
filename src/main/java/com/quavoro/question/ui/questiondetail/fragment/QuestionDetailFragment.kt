/*
 * Shows the answers to one question as a paged list with pull-to-refresh, and switches between the
 * list, an empty page and an error page according to the Paging refresh state. initView puts the
 * adapter behind a load-more footer and sets up the state page manager. initListener then starts
 * two collectors on the view lifecycle scope: one feeds PagingData from the view model into the
 * adapter, and the other reacts to the adapter's refresh load state. The question id, source type,
 * adapter and view model factory each come lazily from QuestionDetailSupplier with its own index,
 * cast to the expected type.
 */
package com.quavoro.question.ui.questiondetail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.question.R
import com.quavoro.question.databinding.QaFragmentQuestionDetailBinding
import com.quavoro.question.ui.questiondetail.fragment.adapter.AnswerAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

class QuestionDetailFragment : BaseViewBindingFragment<QaFragmentQuestionDetailBinding>() {

    companion object {
        const val DEFAULT_POSITION = 0

        /**
         * The title and question id go into the arguments bundle, so they are kept when the system
         * recreates the fragment.
         */
        fun newInstance(questionId: Long, title: String) : QuestionDetailFragment {
            return QuestionDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("key_fragment_title", title)
                    putLong("key_question_id", questionId)
                }
            }
        }
    }

    val questionId: Long by lazy(LazyThreadSafetyMode.NONE) {
        QuestionDetailSupplier(this, 1).invoke() as Long
    }

    val sourceType: String by lazy(LazyThreadSafetyMode.NONE) {
        QuestionDetailSupplier(this, 0).invoke() as String
    }

    val answerAdapter: AnswerAdapter by lazy(LazyThreadSafetyMode.NONE) { QuestionDetailSupplier(this, 3).invoke() as AnswerAdapter }
    private val viewModel by viewModels<QuestionListVM>(factoryProducer = {
        QuestionDetailSupplier(this, 2).invoke() as ViewModelProvider.Factory
    })

    override fun initView(savedInstanceState: Bundle?) {
        // Footer retry works for every source type except "recommend"; for that source, tapping
        // retry on the footer does nothing.
        val enableEmptyQa = sourceType != "recommend"
        val loadStateAdapter = answerAdapter.withLoadMoreFooter(
            onRetry = {
                if (enableEmptyQa) {
                    answerAdapter.retry()
                }
            }
        )
        binding.rcv.adapter = loadStateAdapter

        // 76 dp converted to pixels and used as the top padding of the empty and error pages.
        val contentPadding = binding.dpToPx(76)
        val stateManager = DefaultStatePageManager()
        stateManager.setTopPadding(contentPadding)
        stateManager.emptyImageRes = 0
        stateManager.setDefaultEmptyText("暂无回答")
        stateManager.emptyCallback = {}
        stateManager.setErrorImageRes(2131232133)
        stateManager.defaultErrorText = "内容走丢了，请稍后再试"
        binding.sfl.setManager(stateManager)
    }

    override fun initListener() {
        binding.refreshLayout.setOnRefreshListener {
            answerAdapter.refresh()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Filtering on the refresh state alone means append and prepend changes don't re-run
            // this block, so the state page only switches when a full load finishes or fails.
            answerAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .collect {
                    when (val refreshState = it.refresh) {
                        is LoadState.NotLoading -> {
                            // only update the views while they are still attached
                            if (binding.refreshLayout.isAttachedToWindow) {
                                // When a refresh loads nothing, itemCount is 0 and the empty page
                                // shows; if at least one item loaded, the list shows.
                                if (answerAdapter.itemCount == 0) {
                                    binding.sfl.showEmptyState()
                                } else {
                                    binding.sfl.showContent()
                                }

                                // The spinner is cleared and the list scrolled back to the top
                                // only when a pull started the refresh, so the first load leaves
                                // the scroll position alone.
                                if (binding.refreshLayout.isRefreshing) {
                                    binding.refreshLayout.isRefreshing = false
                                    binding.rcv.scrollToPosition(DEFAULT_POSITION)
                                }
                            }
                        }
                        is LoadState.Error -> {
                            // The spinner is cleared here whether or not a pull started the
                            // refresh.
                            binding.refreshLayout.isRefreshing = false
                            binding.sfl.showErrorState(refreshState.error.message)
                        }
                        else -> {}
                    }
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a pending submitData when the view model emits a new
            // PagingData, so the adapter moves on to the newest stream.
            viewModel.getListFollow()
                .collectLatest {
                    answerAdapter.submitData(it)
                }
        }

    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): QaFragmentQuestionDetailBinding {
        return QaFragmentQuestionDetailBinding.inflate(inflater, container, false)
    }
}
