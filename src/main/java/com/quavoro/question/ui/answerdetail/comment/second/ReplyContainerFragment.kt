/*
 * Shows one comment with its replies in a single list: a header adapter holding the comment is
 * placed ahead of the reply adapter inside the load-more controller's concat adapter. A
 * ReplyViewModel built from the navigation arguments supplies LiveData that initData observes.
 * Reply pages replace the list, topComment redraws the header, replyTotal updates only the
 * header's reply count, loadingState picks the error or loading page, and addPosition scrolls the
 * list. initView sets up the views and then requests the first page, and later pages are requested
 * through the load-more controller. A bottom input panel starts hidden, is toggled by tapping the
 * title, and is filled from a cached draft.
 */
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
import com.quavoro.baselibrary.utils.load.ListAdapterLoadMoreController
import com.quavoro.baselibrary.utils.showSkeleton
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.R
import com.quavoro.question.databinding.QaFragmentReplyContainerBinding
import com.quavoro.question.ui.answerdetail.comment.base.CommentOpFragment
import com.quavoro.question.utils.SPUtils

class ReplyContainerFragment : CommentOpFragment<QaFragmentReplyContainerBinding>() {

    /**
     * Read from the arguments on first access, so it cannot be used before arguments are attached,
     * because requireArguments throws then.
     */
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

    /**
     * loadMoreAction asks for the next page only when replyInfo holds a value whose isEnd is
     * false, so nothing is requested before the first page arrives or after the last one.
     */
    val loadMoreControllerLazy = lazy(LazyThreadSafetyMode.NONE) {
        ListAdapterLoadMoreController(ListAdapterLoadMoreController.Builder(replyListAdapterLazy.value).config.apply {
            loadMoreAction = { if (viewModel.replyInfo.value?.isEnd == false) viewModel.loadReply() }
        })
    }

    /**
     * The "id" and "key_reply_id" values are read straight from the bundle, where getLong yields 0
     * for an absent key.
     */
    private val viewModelDelegate = viewModels<ReplyViewModel> {
        ReplyViewModel.factory(
            requireArguments().getLong("id"), answerIdLazy.value, commentIdLazy.value,
            requireArguments().getLong("key_reply_id"), commentDataVM
        )
    }
    val viewModel get() = viewModelDelegate.value

    /**
     * Stays 0 until initView copies the argument into it.
     */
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
        viewModel.topComment.observe(viewLifecycleOwner) { comment ->
            headerAdapter.comment = comment
            // The whole header is rebound because the comment object itself was replaced.
            headerAdapter.notifyDataSetChanged()
        }
        viewModel.replyTotal.observe(viewLifecycleOwner) { total -> onReplyTitle(total) }
        // 首次加载异常，同时会显示错误布局
        viewModel.loadingState.observe(viewLifecycleOwner) { state ->
            if (state == 1) binding.sfl.showErrorState() else binding.sfl.showLoadingState()
        }
        viewModel.addPosition.observe(viewLifecycleOwner) { position: Int? ->
            if (position == null) return@observe
            // The position counts within the reply list only, so the header rows are added to get
            // the concat adapter position; with one header item, reply position 3 scrolls to 4.
            binding.rcv.scrollToPosition(position + headerAdapter.itemCount)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        showInput = arguments?.getBoolean("key_show_input") ?: false
        // 获取 commentId
        commentId = commentIdLazy.value

        with(binding) {
            bindViewModel(viewModel)

            sfl.apply {
                setManager(DefaultStatePageManager().apply {
                    emptyImageRes = R.drawable.icon_null
                    setDefaultEmptyText("内容走丢了")
                    setErrorImageRes(R.drawable.icon_load_error)
                    defaultErrorText = "内容走丢了，请稍后再试"
                })
            }

            // Inserting the header at index 0 puts it before every reply row, which is why the
            // addPosition observer offsets by the header's item count.
            rcv.adapter = loadMoreControllerLazy.value.concatAdapter.apply {
                addAdapter(HEADER_INDEX, headerAdapter)
            }

            title.onClick { onReplyClick() }
            comment.run bind@{
                // The send button starts disabled and is enabled only while the input holds text.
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
            sfl.showSkeleton { }

            // 默认不显示输入框
            comment.root.visibility = View.GONE

            // 载入上次草稿
            binding.comment.textView.setText(
                SPUtils.ReviewCache.getContent(4, questionId, answerIdLazy.value)
            )
        }
        // Requested only after the adapters are attached, so the first page has a list to fill.
        viewModel.loadReply()
    }

    private fun onReplyClick() {
        binding.comment.root.run {
            isVisible = !isVisible
        }
    }

    private fun onImageClick() = Toast.makeText(requireContext(), "待开发", Toast.LENGTH_SHORT).show()

    private fun onEditClick() = Toast.makeText(requireContext(), "待开发", Toast.LENGTH_SHORT).show()

    override fun onCommentClick(commentId: Long) {
        viewModel.onLoadMoreReply(commentId)
    }

    // The reply rows' "more" taps name the first reply whose replies to load.
    override fun onMoreRepliesClick(commentId: Long, parentId: Long) = onCommentClick(parentId)

    private fun onRefreshSuccess(data: ReplyViewModel.LoadedReplyInfo) {
        // Every page switches the state layout to the content, so an error or skeleton never stays
        // up once data arrives.
        binding.sfl.showContent()
        // A new list instance is submitted each time, because ListAdapter ignores a list it
        // already holds and would not diff it.
        replyListAdapter.submitList(data.replyList.toMutableList())
    }

    private fun onReplyTitle(total: Int) {
        // A total that arrives before the top comment is dropped here, and a null replyInfo stays
        // null after the copy.
        val comment = headerAdapter.comment ?: return
        comment.replyInfo = comment.replyInfo?.copy(total = total)
        // The payload lets the header adapter rebind only the reply count of row 0 instead of the
        // whole header.
        headerAdapter.notifyItemChanged(0, HeaderCommentAdapter.COMMENT_HEADER_REPLY_TOTAL)
    }

    override fun onInputCompleted() {
        // Reloads the draft once input finishes, so the panel shows what was stored.
        binding.comment.textView.setText(
            SPUtils.ReviewCache.getContent(4, questionId, answerIdLazy.value)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing addPosition stops a later view from scrolling again when its new observer
        // receives the old position.
        viewModelDelegate.value.apply {
            addPosition.value = null
        }
    }

    companion object {
        const val HEADER_INDEX = 0
    }
}
