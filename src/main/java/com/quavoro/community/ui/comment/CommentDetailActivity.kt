/*
 * Shows one comment with its paged replies, and lets the user like, reply to, report or delete
 * them. The comment is a one-row head adapter placed before the reply adapter, and the reply
 * adapter's trailing footer pulls further pages. Clicks and dialogs call CommentDetailVM. Its
 * LiveData results come back through the observers registered in initListener, which update the
 * adapters, show a toast or finish. The helper classes in this package hold the activity and use
 * its public viewModel, commentUuid, binding and showReplyDialog.
 */
package com.quavoro.community.ui.comment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.core.dpToPx
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.widget.titlebar.widget.UIAlphaImageButton
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityActivityCommentDetailBinding
import com.quavoro.community.model.request.CommunityReplyRequest
import com.quavoro.community.model.response.CommentDetailModel
import com.quavoro.community.model.response.ReplyModel
import com.quavoro.community.ui.dialog.PostDetailOptionDialog
import com.quavoro.community.ui.dialog.ReplayDialog
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity

/**
 * 评论
 */
class CommentDetailActivity :
    StudentBindingActivity<CommunityActivityCommentDetailBinding>() {

    val viewModel by viewModels<CommentDetailVM>()

    /**
     * Read from the launching intent once, on first access; it is null when the intent lacks the
     * extra.
     */
    private val rawCommentUuid by lazy { intent.getStringExtra(KEY_COMMENT_UUID) }

    // Finishes the page when no comment uuid was passed in
    val commentUuid: String
        get() = if (rawCommentUuid == null) {
            finish()
            ""
        } else {
            rawCommentUuid!!
        }

    /**
     * Holds the reply being sent, so the input bar can reopen the dialog with the same request and
     * text. Only a successful send clears it.
     */
    var replyCache: ReplyCache? = null

    /**
     * Single-row adapter for the comment itself; its row is position 0, which likeResultObserver
     * refreshes.
     */
    val headAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CommentHeadAdapter(CommentHeadOperationListener(this))
    }

    val replyAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ReplyAdapter(CommentReplyOperationListener(this))
    }

    /**
     * Joins the reply adapter with a trailing load-state footer driven by
     * CommentTrailingLoadListener. initView also puts headAdapter before it and sets the joined
     * adapter on the list.
     */
    private val adapterHelper by lazy(LazyThreadSafetyMode.NONE) {
        QuickAdapterHelper.Builder(replyAdapter)
            .setTrailingLoadStateAdapter(CommentTrailingLoadListener(this))
            .build()
    }

    /**
     * Set in initView; because it is lateinit, reading it before then throws.
     */
    lateinit var titleBarButton: UIAlphaImageButton

    override fun inflateBinding(): CommunityActivityCommentDetailBinding {
        return CommunityActivityCommentDetailBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        // System back always returns RESULT_OK, so a caller using a launcher can react; the
        // title-bar back button finishes without setting a result.
        onBackPressedDispatcher.addCallback(onBackPressed = onBackPressAction())
        viewModel.replyList.observe(this) { replyListObserver()(it) }
        viewModel.commentDetail.observe(this) { commentDetailObserver()(it) }
        viewModel.errorTips.observe(this) { errorTipsObserver()(it) }
        viewModel.deleteResult.observe(this) { deleteResultObserver()(true) }
        // The cached detail is changed in place and not re-posted, so only the head row refresh
        // redraws it. For example, likesNum goes from 4 to 5 here and back to 4 on cancel.
        viewModel.likeResult.observe(this) {
            viewModel.commentDetail.value?.apply { isLike = true; likesNum++ }
            likeResultObserver()(true)
        }
        viewModel.cancelLikeResult.observe(this) {
            viewModel.commentDetail.value?.apply { isLike = false; likesNum-- }
            likeResultObserver()(true)
        }
        viewModel.reportResult.observe(this) { reportResultObserver()(true) }
        viewModel.loadState.observe(this) { loadStateObserver()(it) }
        viewModel.replyResult.observe(this) { replyResultObserver()(true) }
        binding.refreshContainer.refreshLayoutRoot.setOnRefreshListener(onRefreshListener())
        binding.imageButton.onClick { viewModel.likeComment(commentUuid) }
        // Passing the cache reopens an unsent reply with its text and target; with an empty cache
        // this opens a fresh reply to the comment.
        binding.shapeTextView.onClick { showReplyDialog(replyCache?.replyModel, replyCache?.request) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        val rootLayout = binding.root
        // rootWindowInsets stays null until the view is attached, so the padding is then set from
        // a posted runnable; otherwise the current system bar insets are applied at once.
        if (rootLayout.rootWindowInsets == null) {
            rootLayout.post(SystemBarInsetsRunnable(binding.rootLayout))
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets, null)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            rootLayout.setPadding(rootLayout.paddingLeft, insets.top, rootLayout.paddingRight, insets.bottom)
        }
        // Keeps top and bottom padding matched to the system bars whenever insets are dispatched
        // later.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, SystemBarInsetsListener())
        binding.titleBar.run {
            addBackButton().onClick { finish() }
            val button = addRightImageButton(R.drawable.community_big_opts)
            // Options open only once the comment detail has loaded; before that a tap does
            // nothing.
            button.onClick { viewModel.commentDetail.value?.let { showOptionDialog(it) } }
            titleBarButton = button
        }
        // Puts the comment row ahead of the replies in the joined adapter.
        adapterHelper.addBeforeAdapter(headAdapter)
        binding.refreshContainer.recyclerView.adapter = adapterHelper.adapter
    }

    override fun initData() {
        // While the spinner shows, CommentTrailingLoadListener.isAllowLoading blocks trailing
        // loads; a detail, an error or a load state turns it off.
        binding.refreshContainer.refreshLayoutRoot.isRefreshing = true
        viewModel.getCommentDetail(commentUuid)
        reloadReplies()
    }

    private fun onBackPressAction(): OnBackPressedCallback.() -> Unit = {
        setResult(RESULT_OK)
        finish()
    }

    private fun likeResultObserver(): (Boolean?) -> Unit = { value ->
        if (value != null) {
            // Position 0 is the comment row in the head adapter.
            headAdapter.notifyItemChanged(0)
        }
    }

    private fun deleteResultObserver(): (Boolean?) -> Unit = { value ->
        value?.let {
            if (it) {
                showToast("已删除")
                setResult(RESULT_OK)
                finish()
            } else {
                showToast("删除失败")
            }
        }
    }

    private fun replyResultObserver(): (Boolean?) -> Unit = { value ->
        if (value == true) {
            // Clearing the cache makes the next tap on the input bar start a new reply. Reloading
            // from page 1 shows the new reply.
            replyCache = null
            reloadReplies()
            showToast("发送成功")
        }
    }

    private fun loadStateObserver(): (LoadState) -> Unit = {
        binding.refreshContainer.refreshLayoutRoot.isRefreshing = false
        adapterHelper.trailingLoadState = it
    }

    private fun reportResultObserver(): (Boolean?) -> Unit = { value ->
        if (value == true) {
            showToast("已举报")
        }
    }

    private fun onRefreshListener(): () -> Unit = {
        viewModel.getCommentDetail(commentUuid)
        reloadReplies()
    }

    private fun errorTipsObserver(): (String?) -> Unit = { value ->
        value?.let {
            binding.refreshContainer.refreshLayoutRoot.isRefreshing = false
            // If the comment itself never loaded, the page closes; once it has loaded, errors only
            // show a toast.
            viewModel.commentDetail.value ?: finish()
            showToast(it)
        }
    }

    private fun replyListObserver(): (List<ReplyModel>) -> Unit = { value ->
        if (viewModel.pageInfo.page == 1) {
            replyAdapter.submitList(value)
        } else {
            replyAdapter.addAll(value)
        }
        // An empty page is the end of the replies; otherwise the next load asks for the next page.
        adapterHelper.trailingLoadState = LoadState.NotLoading(value.isEmpty())
        viewModel.pageInfo.nextPage()
    }

    private fun commentDetailObserver(): (CommentDetailModel?) -> Unit = { value ->
        value?.let {
            binding.refreshContainer.refreshLayoutRoot.isRefreshing = false
            // Setting item redraws the single comment row.
            headAdapter.item = it
        }
    }

    private fun showOptionDialog(model: CommentDetailModel) {
        // The owner sees the second option and everyone else the third. The two values passed to
        // the dialog are dp converted to pixels.
        PostDetailOptionDialog(this, intArrayOf(25.dpToPx(this), 48.dpToPx(this)))
            .apply {
                setSecondOptionVisible(model.owner)
                setThirdOptionVisible(!model.owner)
                callback = CommentOptionCallback(model, this@CommentDetailActivity)
            }
            .show()
    }

    fun showReplyDialog(replyModel: ReplyModel? = null, request: CommunityReplyRequest? = null) {
        // Does nothing until the comment detail has loaded.
        val commentDetail = viewModel.commentDetail.value ?: return
        // A cached request's anonymous flag takes precedence; for a new reply, the viewer counts
        // as self when they own the comment. The dialog's second argument is true only when that
        // holds and the comment is anonymous.
        val isSelf = request?.isAnonymous ?: commentDetail.owner
        ReplayDialog(
            this,
            (isSelf && commentDetail.anonymous),
            request?.cont,
            replyModel?.run { "回复：$name" },
        ) { content, anonymous ->
            // A reply to a reply targets that reply; otherwise it replies to the comment.
            val replyRequest = (request ?: CommunityReplyRequest()).apply {
                // A cached request is reused and overwritten in place, so a resend keeps its other
                // fields.
                cont = content
                setAnonymous(anonymous)
                stype = "comment"
                // Example: replying to a reply with ruuid r1 targets r1, while the input bar with
                // no reply model targets commentUuid; stype is comment in both cases.
                target_uuid = replyModel?.ruuid ?: commentUuid
            }
            replyCache = ReplyCache().also {
                it.replyModel = replyModel
                // The cache is stored before sending so a failed send can be resumed.
                it.request = replyRequest
            }
            viewModel.reply(replyRequest)
        }.show()
    }

    fun reloadReplies() {
        // The page is reset before the request so replyListObserver replaces the list instead of
        // appending. None hides the footer until the new page arrives.
        viewModel.pageInfo.page = 1
        adapterHelper.trailingLoadState = LoadState.None
        viewModel.getReplyList(commentUuid)
    }

    /**
     * Pairs the reply being answered, if any, with the request built for it.
     */
    class ReplyCache {
        var replyModel: ReplyModel? = null
        var request: CommunityReplyRequest? = null
    }

    companion object {

        private const val KEY_COMMENT_UUID = "key_comment_uuid"

        fun start(context: Context?, commentUuid: String, launcher: ActivityResultLauncher<Intent>?) {
            // A null context makes this a no-op.
            if (context == null) return
            Intent(context, CommentDetailActivity::class.java).apply {
                putExtra(KEY_COMMENT_UUID, commentUuid)
            }.apply {
                // Without a launcher the activity starts with no result delivered; with one, the
                // caller receives the RESULT_OK set on back press or deletion.
                if (launcher == null) {
                    context?.startActivity(this)
                } else {
                    launcher.launch(this)
                }
            }
        }
    }
}
