/*
 * Acts as a callback that takes a permission flag. When the flag is true, it builds the fragment's
 * pending input info from cached draft text. It then opens an input dialog wired to the fragment's
 * comment handlers. A commentId of 0 yields a Comment on the question, and any other value yields
 * a Reply that carries the comment, reply and child reply ids.
 */
package com.quavoro.community.ui.letterdetail.fragment.db

import com.quavoro.ktutils.view.onClick
import com.quavoro.question.ui.answerdetail.comment.base.CommentOpFragment
import com.quavoro.question.ui.answerdetail.comment.base.CommentOpHandler
import com.quavoro.question.ui.answerdetail.comment.base.ReviewCacheDismissListener
import com.quavoro.question.ui.dialog.DialogClickListener
import com.quavoro.question.ui.dialog.InputDialog
import com.quavoro.question.utils.SPUtils

/**
 * 条件满足时弹出输入框：commentId 为 0 时评论问题，否则回复评论
 */
class ReplyLambda(
    private val fragment: CommentOpFragment<*>,
    private val commentId: Long,
    private val replyId: Long,
    private val replyName: String,
    private val childReplyId: Long,
) : (Boolean) -> Unit {
    override fun invoke(allowed: Boolean) {
        // A false flag leaves both pendingInputInfo and inputDialog untouched.
        if (!allowed) return
        // This must be assigned before createInputDialog runs, because that method reads it with
        // !! both for the content and for the dialog itself.
        fragment.pendingInputInfo = if (commentId == 0L) {
            val inputInfo =
                SPUtils.ReviewCache.getContent(fragment.questionId)
            InputDialog.PostInputInfo.Comment(
                fragment.questionIdFromArgs,
                fragment.questionId,
                inputInfo,
            )
        } else {
            val inputInfo = SPUtils.ReviewCache.getContent(fragment.questionId, commentId, replyId)
            InputDialog.PostInputInfo.Reply(
                fragment.questionIdFromArgs, fragment.questionId,
                inputInfo,
                commentId, replyId,
                replyName,childReplyId
            )
        }
        fragment.inputDialog = createInputDialog(
            fragment = fragment,
            commentId = commentId,
            replyId = replyId,
            content = fragment.pendingInputInfo!!.content,
        )
    }

    private fun createInputDialog(
        fragment: CommentOpFragment<*>,
        replyId: Long,
        commentId: Long,
        content: String?,
    ): InputDialog {
        val inputDialog = InputDialog(
            fragment.requireContext(),
            content,
            fragment.pendingInputInfo!!
        )
        // The result callback and the submit button use separate CommentOpHandler instances,
        // created with 2 and 0 as their second argument.
        inputDialog.resultCallback = CommentOpHandler(fragment, 2)
        // On dismissal, ReviewCacheDismissListener receives the same comment and reply ids that
        // the reply branch uses to read the draft.
        inputDialog.setOnDismissListener(ReviewCacheDismissListener(fragment, commentId, replyId))
        inputDialog.binding.inputLayout.submitButton.onClick(
            DialogClickListener(
                1, inputDialog, CommentOpHandler(fragment, 0)
            )
        )
        inputDialog.show()
        return inputDialog
    }


}
