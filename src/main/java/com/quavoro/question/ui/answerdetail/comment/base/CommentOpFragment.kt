/*
 * Turns comment-list interactions into actions: likes go to a fragment-scoped CommentOpVM, replies
 * pass an optional subclass skip check and then CompleteUserNameDialog.showIfNeeded, long presses
 * open a bottom picker, and review clicks run two subclass hooks. CommentOpVM is built from
 * questionId and the activity-scoped CommentDataVM, both resolved lazily, so arguments must be set
 * before the VM is first used. initData binds that VM and observes postStatus through
 * CommentOpHandler branch 1. The main click handlers are final, so subclasses customise only
 * through the open hooks.
 */
package com.quavoro.question.ui.answerdetail.comment.base

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.widget.BottomSinglePickerViewDialog
import com.quavoro.community.ui.letterdetail.fragment.db.ReplyLambda
import com.quavoro.question.utils.Utils
import com.quavoro.question.ui.answerdetail.comment.CommentDataVM
import com.quavoro.question.ui.center.UserCenterActivity
import com.quavoro.question.ui.dialog.CompleteUserNameDialog
import com.quavoro.question.ui.dialog.InputDialog
import com.quavoro.student.user_export.StudentUserManagerService
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * 评论操作 Fragment 基类。
 *
 * 统一处理点赞、回复、长按菜单（举报/删除/复制）以及评论提交结果等通用逻辑，
 * 子类通过 hook 方法实现差异化行为。
 *
 * @param V 绑定的 [ViewBinding] 类型。
 */
abstract class CommentOpFragment<V : ViewBinding> : BaseViewBindingFragment<V>(),
    ReviewItemClickListener {

    /**
     * 当前待提交的输入内容，提交成功后清空。
     */
    var pendingInputInfo: InputDialog.PostInputInfo? = null

    /** 输入弹窗实例 */
    var inputDialog: InputDialog? = null

    /**
     * 宿主传入的提问 ID，首次访问时从 [questionIdFromArgs] 读取。
     */
    val questionId: Long by lazy(LazyThreadSafetyMode.NONE) {
        // Computed once, so later changes to arguments are not seen; a missing Bundle or key
        // yields 0. LazyThreadSafetyMode.NONE adds no locking, so first access should come from
        // one thread.
        questionIdFromArgs
    }

    /** 从宿主 Bundle 中读取 questionId */
    open val questionIdFromArgs: Long
        get() = arguments?.getLong("key_question_id") ?: 0L

    /**
     * 评论数据共享 ViewModel，通过 `activityViewModels()` 与同一 Activity 下的页面共享。
     */
    val commentDataVM: CommentDataVM by activityViewModels(
        factoryProducer = { ViewModelProvider.NewInstanceFactory() }
    )

    /**
     * 评论操作 ViewModel，由 Fragment 自身持有。
     */
    val commentOpVM: CommentOpVM by viewModels(
        factoryProducer = { CommentOpVM.factory(questionId, commentDataVM) }
    )

    /**
     * 绑定 [CommentOpVM]，并观察评论提交结果。
     */
    override fun initData() {
        bindViewModel(commentOpVM)
        // viewLifecycleOwner throws if no view exists, so initData must run while the view is
        // alive; the observer is removed when that view is destroyed.
        commentOpVM.postStatus.observe(viewLifecycleOwner, Observer(CommentOpHandler(this, 1)))
    }

    // ==================== 用户导航 + 回复点击 ====================

    /**
     * 进入用户个人主页。
     */
    final override fun onUserClick(userUuid: String) {
        UserCenterActivity.start(0, userUuid, hostActivity)
    }

    /** 点赞/取消点赞 */
    final override fun onLikeClick(targetId: Long, parentId: Long, type: Int, isCliked: Boolean) {
        // The VM takes type first, then targetId and parentId, unlike this method's parameter
        // order.
        commentOpVM.likeComment(type, targetId, parentId, isCliked)
    }

    /**
     * 回复点击：
     * 先调用子类 [shouldSkipReply] 判断，
     * 未跳过时校验用户名完整性后继续回复流程。
     */
    final override fun onReplyTo(targetId: Long, replyId: Long, parentId: Long, nickname: String) {
        // A true result from shouldSkipReply ends here with no reply; otherwise ReplyLambda
        // receives parentId after nickname, not in this method's order.
        if (!shouldSkipReply(targetId, nickname)) {
            CompleteUserNameDialog.showIfNeeded(
                requireContext(),
                ReplyLambda(this, targetId, replyId, nickname, parentId)
            )
        }
    }

    /**
     * 评论长按菜单：
     * 非本人评论（且不可删除时）显示“举报”，否则显示“删除”，并总是提供“复制”。
     */
    final override fun onItemLongClick(
        reviewId: Long, type: Int, content: String, userUuid: String,
        canDelete: Boolean, position: Int, parentId: Long, rootId: Long
    ) {
        // 确保共享 ViewModel 已创建
        commentDataVM
        // Report appears only when canDelete is false and the author differs from the uuid from
        // StudentUserManagerService. Example: canDelete false, userUuid "a", current uuid "a"
        // gives canReport false, so Delete is offered. If the service or its user info is null,
        // currentUuid is null and any author counts as someone else.
        val canReport = if (!canDelete) {
            val service = ServiceManager.get(StudentUserManagerService::class)
            val currentUuid = service?.getUserInfo()?.uuid
            userUuid != currentUuid
        } else {
            false
        }
        val dialog = BottomSinglePickerViewDialog(requireContext())
        if (canReport) {
            dialog.addOption("举报", ReportClickAction(type, this, reviewId))
        } else {
            dialog.addOption("删除", DeleteClickAction(type, this, reviewId, position, parentId, rootId, 1))
        }
        // Copy is offered in both cases and copies the full content string.
        dialog.addOption("复制") { Utils.copyToClipboard(content) }
        val color = requireContext().getColor(2131099699)
        dialog.setItemColor(color)
        dialog.showPicker()
    }

    /**
     * Both hooks are empty by default, and the pre-then-post order is fixed because this method is
     * final.
     */
    final override fun onReviewClick(reviewId: Long, parentId: Long) {
        preReviewClick(reviewId, parentId)
        postReviewClick(reviewId, parentId)
    }

    /**
     * Unlike the final handlers above, this and the next two are open no-ops for subclasses to
     * override.
     */
    override fun onCommentClick(commentId: Long) {}

    override fun onReplyCommit(
        commentId: Long, position: Int, replyContent: String, toUseName: String,
        isReplyAll: Boolean, level: Int, parentReplyCommentId: Long, toUserId: Long
    ) {}

    override fun onMoreRepliesClick(commentId: Long, parentId: Long) {}

    /**
     * 校验用户名是否完整，若缺失则弹出 [CompleteUserNameDialog] 引导补充，
     * 之后继续回复流程。
     */
    fun checkUserNameAndCallback(targetId: Long = 0L, nickname: String = "", replyId: Long = 0L) {
        // Skips the shouldSkipReply check and always passes parentId 0L; with defaults, targetId
        // and replyId are 0.
        CompleteUserNameDialog.showIfNeeded(
            requireContext(),
            ReplyLambda(this, targetId, replyId, nickname, 0L)
        )
    }

    // ==================== 子类可重写的 hook ====================

    /**
     * 判断点击某条评论时是否应跳过回复操作，默认不跳过。
     *
     * @return true 表示跳过本次回复，false 表示正常回复
     */
    open fun shouldSkipReply(targetId: Long, nickname: String): Boolean = false

    /** [onReviewClick] 中先执行的 hook */
    open fun preReviewClick(reviewId: Long, parentId: Long) {}

    /**
     * 评论提交成功并清理缓存后的 hook。
     */
    open fun onSubmitComplete() {}

    /** 输入弹窗关闭（草稿已保存）后的 hook */
    open fun onInputCompleted() {}

    /** [onReviewClick] 中后执行的 hook */
    open fun postReviewClick(reviewId: Long, parentId: Long) {}
}
