package com.quavoro.question.ui.answerdetail.comment.second

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.quavoro.baselibrary.utils.load.ListAdapterLoadMoreController
import com.quavoro.baselibrary.utils.showSkeleton
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.R
import com.quavoro.question.databinding.QaFragmentReplyContainerBinding
import com.quavoro.question.ui.answerdetail.comment.base.CommentOpFragment
import com.quavoro.question.utils.SPUtils

class ReplyContainerFragment : CommentOpFragment<QaFragmentReplyContainerBinding>() {

    private val commentIdLazy = lazy(LazyThreadSafetyMode.NONE) {
        ReplyContainerFragmentArgs.fromBundle(requireArguments()).commentId
    }

    val answerIdLazy = lazy(LazyThreadSafetyMode.NONE) {
        ReplyContainerFragmentArgs.fromBundle(requireArguments()).answerId
    }

    private val headerAdapterLazy = lazy(LazyThreadSafetyMode.NONE) {
        HeaderCommentAdapter(this)
    }

    private val replyListAdapterLazy = lazy {
        ReplyListAdapter(this)
    }

    val loadMoreControllerLazy = lazy(LazyThreadSafetyMode.NONE) {
        ListAdapterLoadMoreController(replyListAdapterLazy.value)
    }

    private val viewModelDelegate = viewModels<ReplyViewModel> {
        // The factory runs only when no ReplyViewModel exists yet, so the commentId read here is
        // fixed for that instance's life.
        viewModelFactory { initializer { ReplyViewModel(commentIdLazy.value) } }
    }
    val viewModel get() = viewModelDelegate.value

    var commentId = 0L

    val headerAdapter get() = headerAdapterLazy.value
    val replyListAdapter get() = replyListAdapterLazy.value

    // 是否显示输入框
    var showInput: Boolean = false

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): QaFragmentReplyContainerBinding {
        return QaFragmentReplyContainerBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        super.initData()

        viewModel.replyInfo.observe(viewLifecycleOwner) { data -> onRefreshSuccess(data) }
        // 首次加载异常，同时会显示错误布局
        viewModel.error.observe(viewLifecycleOwner) { error -> onRefreshFailed(error) }
        viewModel.loadMoreError.observe(viewLifecycleOwner) { error ->
            loadMoreControllerLazy.value.loadMoreFailed(error)
        }
        // Null or blank text shows nothing.
        viewModel.toast.observe(viewLifecycleOwner) { text ->
            if (!text.isNullOrBlank()) {
                Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
            }
        }
        // Auto load-more follows the ViewModel's loading flag, so scrolling won't start a page
        // while one is in flight.
        viewModel.loadingState.observe(viewLifecycleOwner) { enable ->
            loadMoreControllerLazy.value.enableAutoLoadMore(enable)
        }
        viewModel.empty.observe(viewLifecycleOwner) {
            binding.sfl.empty()
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.sfl.loading()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Missing arguments or a missing key both mean false.
        showInput = arguments?.getBoolean("key_show_input") ?: false
        // 获取 commentId
        commentId = commentIdLazy.value

        with(binding) {
            bindCommentDataVM(viewModel)

            sfl.apply {
                setManager(DefaultStatePageManager().apply {
                    emptyImageRes = R.drawable.icon_null
                    setDefaultEmptyText("内容走丢了")
                    setErrorImageRes(R.drawable.icon_load_error)
                    defaultErrorText = "内容走丢了，请稍后再试"
                })
            }

            // The header goes in at index 0 of the concatenated adapter so the count row stays
            // above every reply.
            rcv.adapter = loadMoreControllerLazy.value.concatAdapter.apply {
                addAdapter(HEADER_INDEX, headerAdapter)
            }

            textView.onClick { onReplyClick() }
            comment.run bind@{
                // Send starts disabled and is enabled only while the box holds text.
                button.isEnabled = false
                textView.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        this@bind.button.isEnabled = !s.isNullOrEmpty()
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                })
                binding.imgBack.onClick { onImageClick() }
                textView.onClick { onEditClick() }
                button.onClick { Toast.makeText(it.context, "待开发", Toast.LENGTH_SHORT).show() }
            }
            sfl.showSkeleton { viewModel.loadReply() }

            // 默认不显示输入框
            comment.root.visibility = View.GONE

            // 载入上次草稿
            binding.comment.textView.setText(
                SPUtils.ReviewCache.getContent(4, questionId, answerIdLazy.value)
            )
        }
        viewModel.loadReply()
    }

    private fun onReplyClick() {
        binding.comment.root.run {
            // Each tap flips the input panel between shown and gone.
            isVisible = !isVisible
        }
    }

    private fun onImageClick() = Toast.makeText(requireContext(), "待开发", Toast.LENGTH_SHORT).show()

    private fun onEditClick() = Toast.makeText(requireContext(), "待开发", Toast.LENGTH_SHORT).show()

    override fun onCommentClick(commentId: Long) {
        // Tapping a comment asks for more replies under that comment's id.
        viewModel.onLoadMoreReply(commentId)
    }

    private fun onRefreshSuccess(data: ReplyInfo) {
        // Every ReplyInfo switches the page to success, including the login prompt and Empty, so
        // an error or skeleton never stays up once data arrives.
        binding.sfl.success()
        when (data) {
            is ReplyHeader -> onReplyTitle(data.data)
            is ReplyNeedLogin -> Toast.makeText(requireContext(), data.data, Toast.LENGTH_SHORT).show()
            is Replies -> onRefreshReplies(data)
            is LastPage -> onNotifyLastPage(data)
            is Empty -> loadMoreControllerLazy.value.loadMoreCompleted(true)
        }
    }

    private fun onReplyTitle(data: CommentCountData) {
        headerAdapter.setQuestionCount(data.number)
    }

    private fun onRefreshReplies(data: Replies) {
        // A fresh list is passed because ListAdapter ignores a submit of the same list instance,
        // which would leave the diff unrun.
        replyListAdapter.submitList(data.allData.toMutableList())
        loadMoreControllerLazy.value.loadMoreCompleted(false)
    }

    private fun onNotifyLastPage(data: LastPage) {
        data.totalData?.let {
            // A null totalData keeps the current list, but paging is still marked finished.
            replyListAdapter.submitList(it)
        }
        loadMoreControllerLazy.value.loadMoreCompleted(true)
    }

    private fun onRefreshFailed(@Suppress("UNUSED_PARAMETER") error: Throwable) {
        binding.sfl.error()
    }

    override fun onInputCompleted() {
        // The saved draft is read back in after input finishes, using the same keys as at
        // start-up.
        binding.comment.textView.setText(
            SPUtils.ReviewCache.getContent(4, questionId, answerIdLazy.value)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // LiveData hands its last value to each new observer, so the toast is cleared here;
        // otherwise a recreated view would show the old message again. The observer ignores null.
        viewModelDelegate.value.apply {
            toast.value = null
        }
    }

    companion object {
        const val HEADER_INDEX = 0
    }
}
