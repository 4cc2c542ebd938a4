package com.quavoro.question.ui.message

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
import androidx.paging.map
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.httplibrary.utils.isNetworkError
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.question.R
import com.quavoro.question.databinding.QaFragmentMessageListBinding
import com.quavoro.question.ui.dialog.InputDialog
import com.quavoro.question.ui.message.adapter.MessageListAdapter
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

class QAMessageListFragment: BaseViewBindingFragment<QaFragmentMessageListBinding>() {
    companion object

    private var inputDialog: InputDialog? = null

    private val lazyLayoutType by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getInt("key_type")
    }

    private val messageViewModel: MessageListViewModel by viewModels {
        requireArguments().messageViewModelFactory()
    }

    val adapter = MessageListAdapter(MessageListAdapter.Differ()).apply {
        messageType = -1
        replyListener = {
            showInputDialog()
        }
        endorseListener = {
            messageViewModel.endorse(
                isUnfold = it.isUnfold == true,
                endorseType = it.messageType,
                answerId = it.answerId,
                commentId = it.commentsId,
                replyId = it.replyId,
                position = it.position
            )
        }
        systemListener = {
            showInputDialog()
        }
    }

    private fun showInputDialog() {
        // A single dialog is reused; showing it again while visible is skipped.
        inputDialog?.let {
            if (!it.isVisible) it.show(parentFragmentManager)
            return
        }
        val dialog = InputDialog().apply {
            onLazySend = {
                messageViewModel.reply(it)
            }
        }
        inputDialog = dialog
        dialog.show(parentFragmentManager)
    }

    override fun initListener() {
        viewLifecycleOwner.lifecycleScope.launch {
            // conflate keeps only the latest update when snapshots fall behind.
            adapter.onPagesUpdatedFlow.conflate().collect {
                adapter.snapshot()
            }
        }

        observeViewModel(messageViewModel)

        messageViewModel.agreeLiveData.observe(viewLifecycleOwner) {
            // Redraws every bound row on any agree update, whatever position changed.
            adapter.notifyDataSetChanged()
        }

        binding.refreshLayout.setOnRefreshListener {
            adapter.refresh()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Only changes of the source refresh state pass, so append loading does not toggle the
            // empty state or the indicator.
            adapter.loadStateFlow.distinctUntilChangedBy { it.source.refresh }
                .collect {
                    when (it.source.refresh) {
                        is LoadState.NotLoading -> {
                            if (adapter.itemCount == 0) {
                                binding.sflRcv.showEmptyState("暂无消息~")
                            } else {
                                binding.sflRcv.showContent()
                            }
                            // The Loading branch turns the indicator on for every refresh, so each
                            // completed refresh also returns to the top.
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
                            // This is the value matched by the Error branch, so the cast holds.
                            val error = it.source.refresh as LoadState.Error
                            if (error.error.isNetworkError()) {
                                showToast("无网络，请检查网络与网络权限")
                                binding.sflRcv.showEmptyState("无网络，请检查网络与网络权限")
                            } else {
                                binding.sflRcv.showErrorState("内容走丢了，请稍后再试")
                            }
                        }
                    }
                }
        }

        messageViewModel.loadingLiveData.observe(viewLifecycleOwner) {

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.sflRcv.setManager(DefaultStatePageManager().apply {
            emptyImageRes = R.drawable.qa_no_message
            setDefaultEmptyText("暂无消息~")
            setErrorImageRes(R.drawable.qa_content_lost)
            defaultErrorText = "内容走丢了，请稍后再试"
        })

        val concatAdapter = adapter.withLoadMoreFooter()
        binding.rcv.adapter = concatAdapter
        // Layout type 4 gets 15dp between items, all others 6dp.
        val spacing = dpToPx(if (lazyLayoutType == 4) 15 else 6)
        binding.rcv.addItemDecoration(MessageListAdapter.SimpleDecoration(spacing))
    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            val model = messageViewModel
            val pager = Pager(
                PagingConfig(pageSize = 20, prefetchDistance = 10, enablePlaceholders = false, initialLoadSize = 20),
                null
            ) {
                // Paging calls this again on every refresh or invalidation, so a new source is
                // built each time.
                model.createPagingSource()
            }
            // 列表数据与显示标记合并后提交
            combine(
                pager.flow.cachedIn(model.viewModelScope),
                messageViewModel.showChannel.receiveAsFlow()
            ) { data, isShimmer ->
                data.map { item ->
                    if (isShimmer) item.copy(isShimmer = true)
                    else item
                }
            }.collectLatest {
                // collectLatest drops an unfinished submit when a new generation or shimmer value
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
        val messageType = getInt(key)
        return MessageListViewModelFactory(messageType)
    }
    private var firstResume = true
    override fun onResume() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Sends true only on a later resume while the list already holds items, so rows are
            // re-emitted with the shimmer flag; the first resume always sends false. No data is
            // submitted until this first value arrives, because combine waits for both sources.
            messageViewModel.showChannel.send(adapter.snapshot().items.isNotEmpty() && firstResume.not())
        }
        // Cleared after the launch, so only the first resume can send false.
        firstResume = false
        super.onResume()
    }
}
