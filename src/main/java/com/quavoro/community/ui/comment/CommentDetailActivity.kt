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
     * Read once from the launch intent; null when the page is opened without going through
     * start().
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
     * The last submitted reply, kept so a send that did not succeed can be reopened with its text
     * and target. It is cleared only after a successful reply.
     */
    var replyCache: ReplyCache? = null

    /**
     * NONE is enough because these adapters are only touched from the main thread.
     */
    val headAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CommentHeadAdapter(CommentHeadOperationListener(this))
    }

    val replyAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ReplyAdapter(CommentReplyOperationListener(this))
    }

    private val adapterHelper by lazy(LazyThreadSafetyMode.NONE) {
        QuickAdapterHelper.Builder(replyAdapter)
            .setTrailingLoadStateAdapter(CommentTrailingLoadListener(this))
            .build()
    }

    lateinit var titleBarButton: UIAlphaImageButton

    override fun createViewBinding(): CommunityActivityCommentDetailBinding {
        return CommunityActivityCommentDetailBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        // Back always returns RESULT_OK, so a caller that launched this page with a launcher gets
        // a result.
        onBackPressedDispatcher.addCallback(onBackPressed = onBackPressAction())
        viewModel.replyList.observe(this, replyListObserver())
        viewModel.commentDetail.observe(this, commentDetailObserver())
        viewModel.errorTips.observe(this, errorTipsObserver())
        viewModel.deleteResult.observe(this, deleteResultObserver())
        viewModel.likeResult.observe(this, likeResultObserver())
        viewModel.reportResult.observe(this, reportResultObserver())
        viewModel.loadState.observe(this, loadStateObserver())
        viewModel.replyResult.observe(this, replyResultObserver())
        binding.refreshContainer.refreshLayoutRoot.setOnRefreshListener(onRefreshListener())
        binding.button.onClick { viewModel.likeComment(commentUuid) }
        // Passes the cached target and request, so the dialog reopens with an unsent draft instead
        // of an empty box.
        binding.textView.onClick { showReplyDialog(replyCache?.replyModel, replyCache?.request) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        val rootLayout = binding.root
        // rootWindowInsets is null until the view is attached. The posted runnable retries after
        // layout, and the listener below handles later inset changes.
        if (rootLayout.rootWindowInsets == null) {
            rootLayout.post(SystemBarInsetsRunnable(rootLayout))
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets, null)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            rootLayout.setPadding(rootLayout.paddingLeft, insets.top, rootLayout.paddingRight, insets.bottom)
        }
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, SystemBarInsetsListener())
        binding.titleBar.run {
            addBackButton().onClick { finish() }
            val button = addRightImageButton(R.drawable.community_big_opts)
            button.onClick { viewModel.commentDetail.value?.let { showOptionDialog(it) } }
            titleBarButton = button
        }
        adapterHelper.OooO00o(headAdapter)
        binding.refreshContainer.recyclerView.adapter = adapterHelper.OooO0o0
    }

    override fun initData() {
        // The spinner is set before loading because isAllowLoading() blocks load-more while it is
        // on, so page 1 is not also requested by the footer.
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
            // Only row 0 is redrawn because the head adapter only ever holds the single comment.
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
            // The cache is cleared before reloading so the next dialog starts empty.
            replyCache = null
            reloadReplies()
            showToast("发送成功")
        }
    }

    private fun loadStateObserver(): (LoadState) -> Unit = {
        binding.refreshContainer.refreshLayoutRoot.isRefreshing = false
        adapterHelper.OooO0Oo(it)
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
            // If the detail never loaded there is nothing to show, so the page closes. Once the
            // detail exists, an error only shows the toast.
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
        viewModel.pageInfo.hasNextPage?.let {
            adapterHelper.OooO0Oo(LoadState.NotLoading(!it))
        }
    }

    private fun commentDetailObserver(): (CommentDetailModel?) -> Unit = { value ->
        value?.let {
            binding.refreshContainer.refreshLayoutRoot.isRefreshing = false
            headAdapter.submitList(listOf(it))
        }
    }

    private fun showOptionDialog(model: CommentDetailModel) {
        PostDetailOptionDialog(this, model.isLiked && model.isSelf)
            .setOperationClickCallBack(CommentOptionCallback(model, this))
            .show()
    }

    fun showReplyDialog(replyModel: ReplyModel? = null, request: CommunityReplyRequest? = null) {
        // No reply dialog can open until the comment detail has loaded.
        val commentDetail = viewModel.commentDetail.value ?: return
        // The anonymous flag of a cached request takes precedence over isSelf. Anonymous posting
        // is offered only when that flag and the comment's anonymous flag are both true.
        val isSelf = request?.isAnonymous ?: commentDetail.isSelf
        ReplayDialog(
            context = this,
            anonymous = (isSelf && commentDetail.anonymous),
            defaultText = request?.cont,
            hint = replyModel?.run { "回复：$name" },
            submitAction = { replyRequest ->
                replyCache = ReplyCache().also {
                    it.replyModel = replyModel
                    // If the dialog hands back null, the earlier request is kept. The cache is
                    // stored before sending so a failed send can be resumed.
                    it.request = replyRequest ?: request
                }
                viewModel.sendReply(commentUuid, replyModel, replyRequest)
            },
        ).show()
    }

    fun reloadReplies() {
        // The page must be reset first so the list observer replaces the rows instead of
        // appending.
        viewModel.pageInfo.page = 1
        adapterHelper.OooO0Oo(LoadState.None)
        viewModel.getReplyList(commentUuid)
    }

    class ReplyCache {
        var replyModel: ReplyModel? = null
        var request: CommunityReplyRequest? = null
    }

    companion object {

        private const val KEY_COMMENT_UUID = "key_comment_uuid"

        /**
         * With a launcher, the result returns through it. Otherwise the page is started plainly
         * and nothing happens when context is null.
         */
        fun start(context: Context?, commentUuid: String, launcher: ActivityResultLauncher<Intent>?) {
            Intent(context, CommentDetailActivity::class.java).apply {
                putExtra(KEY_COMMENT_UUID, commentUuid)
            }.apply {
                if (launcher == null) {
                    context?.startActivity(this)
                } else {
                    launcher.launch(this)
                }
            }
        }
    }
}
