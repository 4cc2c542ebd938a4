/*
 * Click handler for deleting a comment or reply, used as a (View) -> Unit callback. With kind 0 it
 * calls the fragment's view model directly: deleteComment when targetType is 5, and deleteReply
 * otherwise. Any other kind first shows a confirmation dialog. The dialog's confirm button runs a
 * copy of this action with kind 0, so a confirmed deletion goes through the same direct branch.
 */
package com.quavoro.question.ui.answerdetail.comment.base

import android.view.View
import com.quavoro.baselibrary.dialog.TipsCommonDialog

class DeleteClickAction(
    private val targetType: Int,
    private val fragment: CommentOpFragment<*>,
    private val commentId: Long,
    private val position: Int,
    private val replyId: Long,
    private val questionId: Long,
    private val kind: Int
) : Function1<View, Unit> {

    // kind 为 0 时直接删除，否则先弹出确认框；targetType 为 5 表示评论，其余为回复
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                if (targetType == 5) {
                    fragment.commentOpVM.deleteComment(commentId, position)
                } else {
                    // Reply deletion passes targetType through unchanged as type, along with the
                    // comment, reply and question ids.
                    fragment.commentOpVM.deleteReply(
                        commentId = commentId,
                        position = position,
                        replyId = replyId,
                        questionId = questionId,
                        type = targetType
                    )
                }
            }
            else -> {
                // The word chosen here only fills the dialog message, so the prompt matches the
                // branch the confirmed copy will take.
                val title = if (targetType == 5) "评论" else "回复"
                showDeleteTipsDialog(
                    replyId = replyId,
                    commentId = commentId,
                    position = position,
                    questionId = questionId,
                    title = title
                )
            }
        }
    }

    private fun showDeleteTipsDialog(
        replyId: Long,
        commentId: Long,
        position: Int,
        questionId: Long,
        title: String
    ) {
        val tipsCommonDialog = TipsCommonDialog(fragment.requireActivity())
        tipsCommonDialog.setTitleText("提示")
        tipsCommonDialog.setMessage(
            "是否确认删除该"
                    + title + "？\n" + "删除后无法撤回操作"
        )
        tipsCommonDialog.setCancelButton()
        // The dialog is dismissed first, then the kind-0 copy is invoked with the dialog's root
        // view; invoke ignores its view argument.
        tipsCommonDialog.setPrimaryButton(
            "确认",
            listener = { it.dismiss(); DeleteClickAction(
                targetType = targetType,
                fragment = fragment,
                commentId = commentId,
                position = position,
                replyId = replyId,
                questionId = questionId,
                kind = 0
            )(it.binding.root) }
        )
        tipsCommonDialog.show()
    }
}
