/*
 * Hosts a post with its comment list, built from a head adapter for the post plus a comment
 * adapter with a load-more footer. ViewModel LiveData results and view clicks are routed to
 * PostDetailEventHandler instances that differ only by an integer code. Pull-to-refresh and
 * activity results both go to PostDetailResultListener. The post id comes from the "id" intent
 * extra and is shared by every request. initView wires the observers, initData builds the window
 * and adapters, and initListener starts the first loads.
 */
package com.quavoro.community.ui.post

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import androidx.activity.enableEdgeToEdge
import com.quavoro.community.R
import com.github.ielse.imagewatcher.ImageWatcherHelper
import com.quavoro.community.util.ImageLoader
import com.quavoro.community.databinding.CommunityActivityPostDetailBinding
import com.quavoro.community.model.request.CommunityReplyRequest
import com.quavoro.community.model.response.CommentModel
import com.quavoro.community.model.response.PostDetailModel
import com.quavoro.community.ui.dialog.ReplayDialog
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.anno.RouterAnno
import kotlin.LazyThreadSafetyMode

@RouterAnno(desc = "帖子详情", host = "community", path = "details")
class PostDetailActivity : StudentBindingActivity<CommunityActivityPostDetailBinding>() {

    /**
     * Shared with the callback and listener classes, which call its request methods directly.
     */
    val viewModel: PostDetailVM by viewModels()

    /**
     * 二级请求参数缓存
     */
    var commentCache: CommentCache? = null

    /**
     * 用于存放提交的二级评论数据
     */
    class CommentCache {

        /**
         * Both fields stay null until something stores a pending second-level reply.
         */
        var comment: CommentModel? = null
        var request: CommunityReplyRequest? = null

    }

    /**
     * Falls back to an empty string when the "id" extra is missing. Lazy without synchronization,
     * so it must only be read from one thread.
     */
    val postUuid by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("id") ?: "" }

    /** Shows the post's pictures full screen. */
    val imageWatcherHelper by lazy(LazyThreadSafetyMode.NONE) {
        ImageWatcherHelper(this).apply { loader = ImageLoader() }
    }

    //评论详情跳转处理
    val detailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { PostDetailResultListener(this).onActivityResult(it) }


    /**
     * Comment clicks, avatar taps and likes go to PostDetailCommentCallback.
     */
    val commentAdapter by lazy(LazyThreadSafetyMode.NONE) { CommentAdapter(PostDetailCommentCallback(this)) }

    val headAdapter by lazy(LazyThreadSafetyMode.NONE) {
        HeadAdapter(imageWatcherHelper, PostDetailHeadCallback(this))
    }

    /**
     * Wraps the comment adapter with a trailing load state footer. Its isAllowLoading hook blocks
     * load-more while pull-to-refresh is running.
     */
    val adapterHelper by lazy(LazyThreadSafetyMode.NONE) {
        QuickAdapterHelper.Builder(commentAdapter)
            .setTrailingLoadStateAdapter(PostDetailTrailingListener(this)).build()
    }

    override fun initView() {
        viewModel.initUIStateObserver()
        // Back presses go through the shared event handler rather than finishing the activity
        // directly.
        onBackPressedDispatcher.addCallback(onBackPressed = PostDetailEventHandler(this, 16))
        binding.refreshContainer.refreshLayout.setOnRefreshListener(
            PostDetailResultListener(
                this
            )
        )
        viewModel.deleteResult.observe(this, PostDetailEventHandler(this, 8))
        viewModel.commentList.observe(this, PostDetailEventHandler(this, 9))
        viewModel.postDetail.observe(this, PostDetailEventHandler(this, 10))
        viewModel.sensitiveWordCheck.observe(this, PostDetailEventHandler(this, 0))
        viewModel.replyResult.observe(this, PostDetailEventHandler(this, 1))
        viewModel.comment.observe(this, PostDetailEventHandler(this, 11))
        viewModel.collectResult.observe(this, PostDetailEventHandler(this, 4))
        viewModel.cancelCollectResult.observe(this, PostDetailEventHandler(this, 5))
        viewModel.reportResult.observe(this, PostDetailEventHandler(this, 12))
        viewModel.likeResult.observe(this, PostDetailEventHandler(this, 13))
        viewModel.cancelLikeResult.observe(this, PostDetailEventHandler(this, 17))
        binding.imageButton.onClick(PostDetailEventHandler(this, 6))
        binding.shapeTextView.onClick(PostDetailEventHandler(this, 7))
    }

    companion object {

        /**
         * Opens the detail page for one post, returning results to the launcher when one is given.
         */
        fun start(context: Context, postUuid: String, launcher: ActivityResultLauncher<Intent>?) {
            val intent = Intent(context, PostDetailActivity::class.java)
            intent.putExtra("id", postUuid)
            // An Application context has no task of its own, so the activity needs NEW_TASK to
            // start.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // With no launcher, no result comes back to the caller.
            if (launcher == null) {
                context.startActivity(intent)
            } else {
                launcher.launch(intent)
            }

        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        setBackgroundColor(Color.WHITE)
        enableEdgeToEdge()
        val rootLayout = binding.root
        // 按系统栏的高度设置上下内边距
        if (rootLayout.rootWindowInsets == null) {
            rootLayout.post {
                rootLayout.rootWindowInsets ?: return@post
                val safePadding = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                rootLayout.setPadding(
                    rootLayout.paddingLeft,
                    safePadding.top,
                    rootLayout.paddingRight,
                    safePadding.bottom
                )
            }
        } else {
            // Example: a 24 px status bar and a 48 px navigation bar give top padding 24 and
            // bottom 48, with left and right left untouched.
            val safePadding = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            rootLayout.setPadding(
                rootLayout.paddingLeft,
                safePadding.top,
                rootLayout.paddingRight,
                safePadding.bottom
            )
        }
        // Keeps the padding right when the insets change later, for example on rotation. It
        // returns the insets unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { v, insets ->
            val safePadding = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                v.paddingLeft,
                safePadding.top,
                v.paddingRight,
                safePadding.bottom
            )
            insets
        }
        // Dark status bar icons, to match the white background set above.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
        DAHelper.addEvent("dtxq", "bbs", "sxs_1000071", postUuid)
        binding.titleBar.apply {
            addBackButton().onClick(PostDetailEventHandler(this@PostDetailActivity, 14))
            addRightImageButton(R.drawable.community_share).onClick(
                PostDetailEventHandler(
                    this@PostDetailActivity, 15
                )
            )
        }
        // The head adapter is placed before the comments so the post renders above them inside the
        // single combined adapter.
        adapterHelper.addBeforeAdapter(headAdapter)
        binding.refreshContainer.recyclerView.adapter = adapterHelper.adapter
    }

    override fun initListener() {
        // Sets the refresh indicator before loading so isAllowLoading stays false and load-more
        // can't start during the first fetch.
        binding.refreshContainer.refreshLayout.isRefreshing = true
        viewModel.getPostDetail(postUuid)
        reload()
    }

    fun reload() {
        // Resets paging and clears the footer state so load-more can trigger again, then asks for
        // the first page.
        viewModel.pageInfo.reset()
        adapterHelper.trailingLoadState = LoadState.None
        viewModel.getCommentList(postUuid)
    }

    override fun inflateBinding(): CommunityActivityPostDetailBinding {
        return CommunityActivityPostDetailBinding.inflate(layoutInflater)
    }

    /**
     * 显示回复弹窗
     */
    fun showReplyDialog(comment: CommentModel?, request: CommunityReplyRequest?) {
        // Returns without a dialog until the post has loaded into the head adapter.
        val model = headAdapter.item ?: return
        //是否可见匿名
        val visitAnonymous = if (request == null) {
            model.owner
        } else request.isAnonymous
        // Example: owner true and post anonymous true gives true. If either is false the result is
        // false.
        val visitShield = visitAnonymous && model.anonymous
        // Prefills the cached text if there is one, and the hint reads "回复：" plus the author's
        // name when replying to a comment.
        ReplayDialog(
            this, visitShield, request?.cont, comment?.let { "回复：" + it.name },
            CommentReplyAction(request, comment, this)
        ).show()
    }

}
