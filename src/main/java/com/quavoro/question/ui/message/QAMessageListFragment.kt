/*
 * Shows a paged list of question-and-answer messages whose kind comes from the "key_type"
 * argument, with pull-to-refresh, a load-more footer and empty, error and content states. Pages
 * come from a Pager over MessageListViewModel.PageSource and reach the adapter only after being
 * combined with the view model's showChannel, so onResume must send a value before any rows are
 * submitted. The adapter's refresh load state drives the spinner and state page, and view model
 * LiveData triggers redraws and loading handling.
 */
package com.quavoro.question.ui.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.httplibrary.utils.isNetworkError
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.question.R
import com.quavoro.question.databinding.QaFragmentMessageListBinding
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.model.MessageModel
import com.quavoro.question.ui.dialog.DialogClickListener
import com.quavoro.question.ui.dialog.InputDialog
import com.quavoro.question.ui.message.adapter.MessageListAdapter
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

class QAMessageListFragment: BaseViewBindingFragment<QaFragmentMessageListBinding>() {
    companion object

    /**
     * Holds the last dialog opened by showInputDialog, so a second tap while it is showing is
     * ignored.
     */
    var inputDialog: InputDialog? = null

    /**
     * Read once, on first use, from the same "key_type" entry the view model factory reads;
     * requireArguments throws IllegalStateException if the fragment has no arguments.
     */
    private val lazyLayoutType by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getInt("key_type")
    }

    val messageViewModel: MessageListViewModel by viewModels {
        requireArguments().messageViewModelFactory()
    }

    /**
     * Built with the fragment instance rather than its view, so the adapter and its listeners,
     * which hold this fragment, outlive a view re-creation.
     */
    val adapter = MessageListAdapter(MessageListAdapter.Differ()).apply {
        messageType = -1
        replyListener = QAMessageListActions(this@QAMessageListFragment, 3)
        endorseListener = QAMessageListActions(this@QAMessageListFragment, 1)
        systemListener = QAMessageListActions(this@QAMessageListFragment, 4)
    }

    /**
     * Opens the reply input for a message: a comment on its answer when the message names no
     * comment, else a reply to that comment (and to its reply, if any). The send button posts
     * through the view model.
     */
    fun showInputDialog(model: MessageModel) {
        if (inputDialog?.isShowing == true) return
        // A commentsId of 0 marks a message that names no comment, so the post targets the answer
        // itself.
        val info = if (model.commentsId == 0L) {
            InputDialog.PostInputInfo.Comment(model.questionId, model.answerId, null)
        } else {
            InputDialog.PostInputInfo.Reply(
                model.questionId, model.answerId, null, model.commentsId, model.replyId,
                model.headInfo?.nickName ?: model.sender?.nickName ?: "", 0L
            )
        }
        val dialog = InputDialog(requireContext(), null, info)
        dialog.binding.inputLayout.submitButton.onClick(
            DialogClickListener(1, dialog, QAMessageListActions(this, 0))
        )
        inputDialog = dialog
        dialog.show()
    }

    override fun initListener() {
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.onPagesUpdatedFlow.conflate().collect {
                adapter.snapshot()
            }
        }

        bindViewModel(messageViewModel)

        // Any change redraws every row, since the emitted value is not used to find the affected
        // item.
        messageViewModel.agreeLiveData.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }

        binding.refreshLayout.setOnRefreshListener {
            // Invalidates the current PageSource, so the Pager's factory builds a fresh one and
            // loads from the first page.
            adapter.refresh()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Only changes of the refresh state pass, so append loads at the list end don't toggle
            // the spinner or the state page.
            adapter.loadStateFlow.distinctUntilChangedBy { it.source.refresh }
                .collect {
                    when (it.source.refresh) {
                        is LoadState.NotLoading -> {
                            // With placeholders disabled, itemCount counts only loaded rows, so an
                            // empty first page shows the empty state.
                            if (adapter.itemCount == 0) {
                                binding.sflRcv.showEmptyState("暂无消息~")
                            } else {
                                binding.sflRcv.showContent()
                            }
                            // The Loading branch sets isRefreshing for every refresh, not only
                            // pull-to-refresh, so each completed refresh stops the spinner and
                            // returns the list to the top.
                            if (binding.refreshLayout.isRefreshing) {
                                binding.refreshLayout.isRefreshing = false
                                binding.rcv.scrollToPosition(0)
                            }
                        }

                        is LoadState.Loading -> {
                            // 开始加载显示
                            binding.refreshLayout.isRefreshing = true
                        }

                        is LoadState.Error -> {
                            binding.refreshLayout.isRefreshing = false
                            // The cast repeats the when check because refresh is a property of a
                            // class from another module, which Kotlin will not smart cast.
                            val error = it.source.refresh as LoadState.Error
                            // Network failures show a toast and the empty state; any other error
                            // shows the error state.
                            if (error.error.isNetworkError()) {
                                requireContext().showToast("无网络，请检查网络与网络权限")
                                binding.sflRcv.showEmptyState("无网络，请检查网络与网络权限")
                            } else {
                                binding.sflRcv.showErrorState("内容走丢了，请稍后再试")
                            }
                        }
                    }
                }
        }

        messageViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            QAMessageListActions(this@QAMessageListFragment, 2).invoke(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.sflRcv.setManager(DefaultStatePageManager().apply {
            emptyImageRes = R.drawable.qa_no_message
            setDefaultEmptyText("暂无消息~")
            setErrorImageRes(R.drawable.qa_content_lost)
            defaultErrorText = "内容走丢了，请稍后再试"
        })

        // The RecyclerView gets the combined adapter with the footer, while paging calls such as
        // refresh and submitData stay on adapter.
        val concatAdapter = adapter.withLoadMoreFooter()
        binding.rcv.adapter = concatAdapter
        // Type 4 gets 15 dp of spacing, every other type 6 dp, converted to pixels.
        val spacing = dpToPx(if (lazyLayoutType == 4) 15 else 6)
        binding.rcv.addItemDecoration(MessageListAdapter.SimpleDecoration(spacing))
    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            val model = messageViewModel
            // Loads 20 items first and 20 per page, fetching the next page once the user is within
            // 10 items of the end.
            val pager = Pager(
                PagingConfig(pageSize = 20, prefetchDistance = 10, enablePlaceholders = false, initialLoadSize = 20),
                null
            ) {
                // Runs again on each invalidation, so every refresh reads qaType and showChannel
                // from the view model at that moment.
                MessageListViewModel.PageSource(model.qaType, model.showChannel)
            }
            // 列表数据与显示标记合并后提交
            combine(
                pager.flow.cachedIn(viewLifecycleOwner.lifecycleScope),
                messageViewModel.showChannel.receiveAsFlow()
            ) { data, _ ->
                data
            }.collectLatest {
                // collectLatest drops an unfinished submit when a new generation or channel value
                // arrives.
                adapter.submitData(it)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): QaFragmentMessageListBinding {
        return QaFragmentMessageListBinding.inflate(layoutInflater, container, false)
    }

    //viewModel相关
    private fun Bundle.messageViewModelFactory(key: String = "key_type"): MessageListViewModelFactory {
        // A missing key yields 0 from getInt.
        val messageType = getInt(key)
        return MessageListViewModelFactory(messageType)
    }
    /**
     * True until the first onResume, so only later resumes can send true.
     */
    private var firstResume = true
    override fun onResume() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Sends true only on a later resume while the list already holds items, so rows are
            // submitted again; the first resume always sends false. No data is
            // submitted until this first value arrives, because combine waits for both sources.
            messageViewModel.showChannel.send(adapter.snapshot().items.isNotEmpty() && firstResume.not())
        }
        firstResume = false
        super.onResume()
    }
}
