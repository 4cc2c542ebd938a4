/*
 * Shows a topic's questions still waiting for answers as a paged list with a header for choosing
 * the list type, inside a refresh layout and a state-page container. The Pager's source factory
 * reads the view model's topicId and selectedType each time it builds a source, so a header change
 * stores the type and then calls refresh. The source reports a count that is pushed into the
 * header. The adapter's refresh load state drives the spinner and switches the container between
 * content, empty and error pages.
 */
package com.quavoro.question.ui.topic.answer

import com.quavoro.question.ui.answer.AnswerActivity
import com.quavoro.question.ui.questiondetail.QuestionDetailActivity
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
import androidx.viewbinding.ViewBinding
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import com.quavoro.baselibrary.utils.showSkeleton
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.DAHelper
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.question.R
import com.quavoro.question.databinding.QaFragmentTopicPendingAnswerBinding
import com.quavoro.question.ui.topic.answer.adapter.HeaderAdapter
import com.quavoro.question.ui.topic.answer.adapter.PendingAnswerAdapter
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

class PendingAnswerFragment : BaseViewBindingFragment<QaFragmentTopicPendingAnswerBinding>() {
    /**
     * A missing argument becomes an empty string, and the view model factory's toLong then throws
     * when the view model is first created.
     */
    private val topicId by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getString("topic_id").orEmpty()
    }
    val pendingAnswerAdapter = PendingAnswerAdapter()
    /**
     * The header starts on NEW, which only sets what the header shows; the view model's
     * selectedType decides what is loaded.
     */
    val headerAdapter = HeaderAdapter().apply {
        selectedType = SelectedType.NEW
    }
    val viewModel by viewModels<PendingAnswerViewModel>(
        factoryProducer = { PendingAnswerViewModel.factory(topicId.toLong()) }
    )

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): QaFragmentTopicPendingAnswerBinding {
        return QaFragmentTopicPendingAnswerBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A skeleton layout is inflated into the container and shown until the first load state
        // switches it to content, empty or error.
        binding.sfl.showSkeleton {
            layoutInflater.inflate(R.layout.qa_skeleton_topic_question_pager, it, true)
        }
        binding.sfl.setManager(DefaultStatePageManager().apply {
            setTopPadding(60.dpToPx(binding))
            emptyImageRes = R.mipmap.im_icon_empty_question_page
            setDefaultEmptyText("快来参与互动吧～")
            setErrorImageRes(R.mipmap.im_icon_error_question_page)
            defaultErrorText = "内容走丢了，请稍后再试"
        })
        binding.rcv.addItemDecoration(SimpleDecoration())
        // The header is added at DEFAULT_POSITION of the combined adapter, so list items start at
        // position 1 and the footer follows them.
        binding.rcv.adapter = pendingAnswerAdapter.withLoadMoreFooter().apply {
            addAdapter(DEFAULT_POSITION, headerAdapter)
        }
    }

    override fun initListener() {
        pendingAnswerAdapter.itemClickListener = { model ->
            DAHelper.addEvent("QandA_htxqy", "QandA", "A1005_3_1")
            context?.let {
                QuestionDetailActivity.start(it, model.questionId)
            }
        }
        pendingAnswerAdapter.actionClickListener = { model ->
            DAHelper.addEvent("QandA_htxqy", "QandA", "A1005_3_2")
            context?.let {
                AnswerActivity.start(it, model.questionId, model.questionTitle)
            }
        }
        // Pull-to-refresh only reloads the paged data; the spinner is stopped by the load-state
        // collector below.
        binding.rootView.setOnRefreshListener {
            pendingAnswerAdapter.refresh()
        }
        headerAdapter.listener = { type ->
            DAHelper.addEvent("QandA_htxqy", "QandA", "A1005_3_3_1")
            // The new type is stored before the reload, so the new page source sees it.
            viewModel.selectedType = type
            pendingAnswerAdapter.refresh()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Only changes of the source refresh state pass through, so append loads at the list
            // end never toggle the spinner or the state page.
            pendingAnswerAdapter.loadStateFlow.distinctUntilChangedBy { it.source.refresh }
                .collect {
                    when (val state = it.source.refresh) {
                        is LoadState.Loading -> {
                            binding.rootView.isRefreshing = true
                        }
                        is LoadState.NotLoading -> {
                            // itemCount counts only the paged adapter, not the header, so zero
                            // means no questions loaded, and the empty page's retry reloads.
                            if (pendingAnswerAdapter.itemCount == 0) {
                                binding.sfl.showEmptyState {
                                    pendingAnswerAdapter.refresh()
                                }
                            } else {
                                binding.sfl.showContent()
                            }
                            binding.rootView.isRefreshing = false
                        }
                        is LoadState.Error -> {
                            binding.rootView.isRefreshing = false
                            binding.sfl.showErrorState(state.error.message)
                        }
                    }
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Pages of 20 without placeholders, cached in the view's lifecycle scope
            Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) {
                // The factory runs for each new source, so after refresh it reads the selectedType
                // the header listener stored.
                PendingAnswerViewModel.PageSource(viewModel.topicId, viewModel.selectedType) { count ->
                    headerAdapter.count = count
                    // Only the header at position 0 is rebound; the payload lets it bind the count alone.
                    headerAdapter.notifyItemChanged(0, 0)
                }
            }.flow.cachedIn(viewLifecycleOwner.lifecycleScope).collect {
                // submitData suspends while this generation is collected, so it runs in its own
                // coroutine apart from the load-state collector.
                pendingAnswerAdapter.submitData(it)
            }
        }
    }

    /**
     * Gives each row except the header a 6dp bottom gap.
     */
    class SimpleDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // The header at position 0 keeps no gap; any other position, for example 1, gets
            // outRect.bottom of 6dp converted to pixels.
            if (position == DEFAULT_POSITION) return
            outRect.bottom = 6.dpToPx(parent)
        }
    }

    companion object {
        // Adapter position of the header
        const val DEFAULT_POSITION = 0
    }

}
