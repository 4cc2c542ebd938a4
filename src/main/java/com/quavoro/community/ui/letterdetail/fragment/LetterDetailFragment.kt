/*
 * Shows one letter with its paged comments and an input dialog for posting comments or replies.
 * initView puts the state page into loading, initData asks the fragment view model for the detail,
 * and the first non-null detail fills the content adapter and builds the comment list once. The
 * list is a ConcatAdapter of content, header, comments and footer, fed by a paging flow that
 * starts only after the cached comments and replies for this letter are deleted. An
 * activity-scoped view model carries the comment count, a page-scroll lock and refresh events,
 * while pendingInputInfo keeps the unsent input target between dialog openings until a post
 * succeeds.
 */
package com.quavoro.community.ui.letterdetail.fragment

import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.quavoro.community.model.request.BlackUserRequest
import com.quavoro.community.model.request.PrivateReportRequest
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.quavoro.baselibrary.extension.registerPageInOutDa
import androidx.lifecycle.lifecycleScope
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityFragmentLetterDetailBinding
import com.quavoro.community.model.request.PrivateCommentRequest
import com.quavoro.community.model.response.LetterDetailResponse
import com.quavoro.community.ui.letterdetail.LetterDetailVM
import com.quavoro.community.ui.letterdetail.fragment.adapter.CommentAdapter
import com.quavoro.community.ui.letterdetail.fragment.adapter.CommentFooterAdapter
import com.quavoro.community.ui.letterdetail.fragment.adapter.CommentHeaderAdapter
import com.quavoro.community.ui.letterdetail.fragment.adapter.LetterContentAdapter
import com.quavoro.community.ui.letterdetail.fragment.db.LetterCommentDatabase
import com.quavoro.community.ui.view.ShapeLoadingBtn
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.hideSoftInputAndBlur
import com.quavoro.ktutils.view.onClick
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.launch

class LetterDetailFragment : BaseViewBindingFragment<CommunityFragmentLetterDetailBinding>() {
    /**
     * Read from the bundle written by newInstance; requireArguments throws if the fragment has no
     * arguments, and a missing key yields 0.
     */
    val letterId: Long by lazy { requireArguments().getLong("key_letter_id") }

    // 评论id
    val commentsId: Long by lazy { requireArguments().getLong("key_comments_id") }

    // 回复id
    val replyId: Long by lazy { requireArguments().getLong("key_reply_id") }

    /**
     * Scoped to the host activity, so this instance is shared with anything else in that activity
     * that asks for LetterDetailVM.
     */
    val letterDetailVM by activityViewModels<LetterDetailVM> {
        requireActivity().defaultViewModelProviderFactory
    }

    /**
     * Scoped to this fragment; the factory is whatever LetterDetailActionProvider returns for 7,
     * cast to a factory, so any other result type fails with a ClassCastException on first access.
     */
    val fragmentVM by viewModels<LetterDetailFragmentVM> { LetterDetailActionProvider(this, 7).invoke() as ViewModelProvider.Factory }
    /**
     * Stays null until the first detail arrives; handleDetail relies on that null check to build
     * the comment list only once.
     */
    private var commentAdapter: CommentAdapter? = null
    /**
     * Holds the target of the last opened input so showInputDialog reopens on it; it is cleared
     * when a post succeeds.
     */
    private var pendingInputInfo: InputDialog.PostInputInfo? = null

    override fun initListener() {
        bindViewModel(fragmentVM)
        // Observers use viewLifecycleOwner so they stop when the view is destroyed, not when the
        // fragment is.
        fragmentVM.detailData.observe(viewLifecycleOwner) { handleDetail(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each true emission shows a ReplyTipsPopupWindow over the bottom bar, while false
            // emissions do nothing.
            fragmentVM.loadingState.collect { show: Boolean ->
                if (show) {
                    ReplyTipsPopupWindow(
                        requireActivity(),
                        fragmentVM.getDetailResponse()?.isOwner ?: false
                    ).apply {
                        // The label makes clear that the fragment's binding is meant inside the
                        // popup's apply block.
                        val targetView = this@LetterDetailFragment.binding.bottomLayout
                        setOnDismissListener {
                            scrollToItem(1)
                        }
                        // A negative y offset of popup height plus bar height places the popup
                        // above the bar rather than below it.
                        val height = contentView.measuredHeight + targetView.measuredHeight
                        showAsDropDown(
                            targetView, 0, -height
                        )
                    }
                }
            }
        }
        fragmentVM.deleteSuccess.observe(viewLifecycleOwner) { commentAdapter?.refresh() }
        fragmentVM.postSuccess.observe(viewLifecycleOwner) {
            pendingInputInfo = null
            commentAdapter?.refresh()
        }
        // The cast throws if pageData holds anything but an Int; the same value sizes the footer
        // after each page update.
        fragmentVM.pageData.observe(viewLifecycleOwner) { letterDetailVM.commentCount.value = it as Int }
        letterDetailVM.loadingState.observe(viewLifecycleOwner) {
            // Only true acts here; the content view comes back when a page update calls
            // showContent.
            if (it) binding.rootStateLayout.showLoadingState()
        }
        fragmentVM.selectedIndex.observe(viewLifecycleOwner) { scrollToItem(it) }
        letterDetailVM.refreshEvent.observe(viewLifecycleOwner) { fragmentVM.getLetterDetail(false) }
        // Only the first element of the pair drives the button, and the second element is handed
        // to each new InputDialog.
        fragmentVM.btnState.observe(viewLifecycleOwner) { binding.loadingButton.setCurrentState(it.first) }
    }

    private fun handleDetail(response: LetterDetailResponse?) {
        response ?: return
        // The whole content adapter is redrawn because its response object is replaced.
        litterContentAdapter.response = response
        litterContentAdapter.notifyDataSetChanged()
        if (commentAdapter == null) {
            invokeCommentList()
        }
    }

    private fun invokeCommentList() {
        val adapter = CommentAdapter(true)
        adapter.owner = object : CommentAdapter.OnCommentAdapterListener {
            // The next replies of the comment (deleteMyReview pages them in)
            override fun onReplyToggle(content: CommentAdapter.InterContent) {
                fragmentVM.deleteMyReview(content.info.id)
            }

            override fun onReplyClick(content: CommentAdapter.InterContent) {
                onReplyRequested(-1, content.info.name, content.info.id, content.info.createTime)
            }

            // Tapping an item behaves exactly like tapping its reply action.
            override fun onItemClick(content: CommentAdapter.InterContent) = onReplyClick(content)

            override fun onLikeClick(content: CommentAdapter.InterContent, position: Int, onResult: (Boolean) -> Unit) =
                onResult(false)

            override fun onUserClick(content: CommentAdapter.InterContent) {
                val position = -1
                // Page scrolling is turned off just after the menu is shown and turned back on
                // when it is dismissed.
                UserMenuOpDialog(requireContext(), content).apply {
                    setOnDismissListener { letterDetailVM.pageScrollEnabled.value = true }
                    // The listener's argument order differs from deleteComment, which takes
                    // targetType first.
                    deleteListener = { commentId, targetId, targetType -> fragmentVM.deleteComment(targetType, commentId, targetId) }
                    replyListener = UserNameActionListener(this@LetterDetailFragment, position)
                    reportListener = { targetId, targetType -> fragmentVM.reportComment(PrivateReportRequest(targetId, targetType)) }
                    // A block request maps to 1 and an unblock request maps to 2.
                    blackUserListener = { uuid, block -> fragmentVM.blackUser(BlackUserRequest(if (block) 1 else 2, uuid)) }
                }.show()
                letterDetailVM.pageScrollEnabled.value = false
            }
        }
        commentAdapter = adapter
        // This order fixes adapter positions: content rows first, then the header, the comments
        // and the footer last.
        binding.recyclerView.adapter =
            ConcatAdapter(litterContentAdapter, commentHeaderAdapter, adapter, footerAdapter)

        viewLifecycleOwner.lifecycleScope.launch {
            // Drop the cached comments and replies of this letter before paging starts again
            LetterCommentDatabase.getInstance().getTreeHoleCommentDao().deleteCommentsByGroup(letterId)
            LetterCommentDatabase.getInstance().getTreeHoleReplyDao().deleteByPost(letterId)
            // collectLatest cancels a submitData call that is still running when a newer
            // PagingData arrives.
            fragmentVM.getCommentListFlow().collectLatest {
                commentAdapter?.submitData(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // conflate passes on only the latest update when the collector falls behind.
            commentAdapter!!.onPagesUpdatedFlow.conflate().collect {
                val count = (fragmentVM.pageData.value as? Int) ?: 0
                // For example, a count going from 0 to 5 inserts the footer row, 5 to 8 changes it
                // with a payload, and 8 to 0 removes it. itemCount is checked before footerCount
                // is reset.
                if (count > 0) {
                    if (footerAdapter.footerCount != 0) {
                        footerAdapter.footerCount = count
                        footerAdapter.notifyItemChanged(0, "count-change")
                    } else {
                        footerAdapter.footerCount = count
                        footerAdapter.notifyItemInserted(0)
                    }
                } else {
                    if (footerAdapter.itemCount > 0) {
                        footerAdapter.notifyItemRemoved(0)
                    }
                    footerAdapter.footerCount = 0
                }
                // After every page update the loading page is replaced by content, and
                // findTargetItems runs again.
                binding.rootStateLayout.showContent()
                fragmentVM.findTargetItems()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rootStateLayout.setManager(DefaultStatePageManager().apply {
            setErrorImageRes(R.drawable.image_neterror)
            emptyImageRes = R.drawable.image_neterror
        })
        // The same page name string is also held in pageName for analytics events.
        registerPageInOutDa("community/treehole/detail", letterId.toString())

        binding.recyclerView.addItemDecoration(WhiteBgItemDecoration(requireContext()))
        binding.actionText.onClick {
            showInputDialog()
        }
        // ScrollingMovementMethod lets a long title scroll inside its own bounds, and a tap also
        // opens the input.
        binding.titleText.movementMethod = ScrollingMovementMethod.getInstance()
        binding.titleText.onClick {
            showInputDialog()
        }

        // Loading stays visible until the first page update of the comment list calls showContent.
        binding.rootStateLayout.showLoadingState()
    }

    override fun initData() {
        fragmentVM.getLetterDetail(false)
    }

    override fun onResume() {
        super.onResume()
        // The bottom bar's offset is reset here, on pause and when the input dialog closes, so it
        // does not stay shifted.
        binding.bottomLayout.translationY = 0f
    }

    override fun onPause() {
        super.onPause()
        binding.bottomLayout.hideSoftInputAndBlur()
        binding.bottomLayout.translationY = 0f
    }

    val pageName: String by lazy { "community/treehole/detail" }

    private val litterContentAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // The lazy value is unsynchronized, so it must only be read from the main thread; the
        // provider result is cast and fails if it is not a LetterContentAdapter.
        LetterDetailActionProvider(this, 9).invoke() as LetterContentAdapter
    }

    // An emoji of the letter tapped: it is posted as an emoji comment (stype 2) carrying its code
    fun onLetterContentAction(position: Int, code: Int) {
        val content = code.toString()
        // On success this sets postSuccess, whose observer clears pendingInputInfo and refreshes
        // the comment list.
        fragmentVM.postComment(PrivateCommentRequest(letterId, 2, content)) { if (it) fragmentVM.postSuccess.value = true }
        DAHelper.addEvent(pageName, "bbs", "bbs_1000010", letterId.toString())
    }
    private val commentHeaderAdapter by lazy(LazyThreadSafetyMode.NONE) { CommentHeaderAdapter() }
    private val footerAdapter by lazy(LazyThreadSafetyMode.NONE) { CommentFooterAdapter() }


    //==============================================================================================Input Dialog
    fun showInputDialog() {
        // Taps are ignored while the send button is loading, so no second dialog opens during a
        // post.
        if (!binding.loadingButton.isLoading()) {
            showPostInput(
                pendingInputInfo ?: InputDialog.PostInputInfo.Comment(), -1
            )
        }
    }

    fun onReplyRequested(clickPosition: Int, userName: String?, fatherId: Long, replyId: Long) {
        // When interaction is not allowed, no dialog opens and the list only scrolls to the
        // clicked position.
        if (!fragmentVM.canInteract()) {
            scrollToItem(clickPosition)
        } else {
            showPostInput(
                InputDialog.PostInputInfo.Reply(
                    commentId = fatherId, toUserId = replyId, toUserName = userName.orEmpty()
                ), clickPosition
            )
        }
    }

    fun showPostInput(inputInfo: InputDialog.PostInputInfo, clickPosition: Int) {
        // Stored before the dialog opens, so a dialog dismissed without sending is restored on the
        // next open.
        pendingInputInfo = inputInfo
        InputDialog(
            requireActivity(),
            fragmentVM.btnState.value?.second,
            inputInfo
        ).apply {
            setOnDismissListener { this@LetterDetailFragment.binding.bottomLayout.translationY = 0f }
            submitCallback = KeyboardInsetAdjuster(this@LetterDetailFragment, clickPosition)
            // The button state and the text typed are kept, so that reopening the input restores them
            stateListener = { fragmentVM.btnState.value = it }
            // The text is posted for the dialog's own inputInfo; the dialog closes at once, and
            // pendingInputInfo is cleared only by postSuccess.
            val sendAction: (InputDialog) -> Unit = { dialog ->
                fragmentVM.postInput(dialog.inputInfo, dialog.binding.inputLayout.editText.text.toString())
                dialog.dismiss()
            }
            this.binding.inputLayout.loadingButton.onClick { sendAction(this) }
        }.show()
    }

    fun scrollToItem(clickPosition: Int) {
        // Passing the full list height and a factor of 1 places the item's bottom at the list's
        // bottom edge.
        scrollItemToOffset(clickPosition, 0, binding.recyclerView.height, 1f)
    }

    fun scrollItemToOffset(
        position: Int, offset: Int, recyclerViewHeight: Int, scrollOffsetPercent: Float
    ): Boolean {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        // Returns false when the item is not currently laid out, so nothing scrolls.
        val itemView = layoutManager.findViewByPosition(position) ?: return false
        val itemLoc = IntArray(2)
        itemView.getLocationInWindow(itemLoc)
        val activity = activity
        // Without an attached activity the visibility check is skipped and the list always
        // scrolls.
        if (activity != null) {
            val bottom = activity.window.decorView.height - offset
            // API 30 and later read the navigation bar inset from the window metrics; older
            // versions read the system dimen, or 0 if it is absent.
            val nav = if (Build.VERSION.SDK_INT >= 30) {
                val metrics = activity.windowManager.currentWindowMetrics

                val insets = metrics.windowInsets
                insets.getInsets(WindowInsets.Type.navigationBars()).bottom
            } else {
                val res = activity.resources
                val id = res.getIdentifier("navigation_bar_height", "dimen", "android")
                if (id != 0) res.getDimensionPixelSize(id) else 0
            }
            // Scrolling happens only when the item ends below the top of the navigation bar. For
            // example, with a decor height of 2400, offset 0 and a 120 px bar, an item at y 2000
            // that is 300 tall ends at 2300, which is past 2280, so it scrolls.
            if (itemLoc[1] + itemView.height <= bottom - nav) {
                return false
            }
        }
        // For example, with a list height of 1800 and an item height of 300, the offset is 1500,
        // which puts the item flush with the bottom. An item taller than the list gets offset 0
        // and is placed at the top.
        val offset = recyclerViewHeight - itemView.height
        layoutManager.scrollToPositionWithOffset(
            position, ((if (offset > 0) offset else 0) * scrollOffsetPercent).toInt()
        )
        return true
    }


    companion object {

        /**
         * @param letterId 帖子id
         * @param commentsId 评论id
         * @param replyId 回复id
         */
        fun newInstance(
            letterId: Long,
            commentsId: Long,
            replyId: Long
        ) = LetterDetailFragment().apply {
            // These keys must match the ones read by the lazy argument properties above.
            arguments = Bundle().apply {
                putLong("key_letter_id", letterId)
                putLong("key_comments_id", commentsId)
                putLong("key_reply_id", replyId)
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): CommunityFragmentLetterDetailBinding {
        return CommunityFragmentLetterDetailBinding.inflate(layoutInflater)
    }
}
