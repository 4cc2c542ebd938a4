/*
 * Handles events for a second-level reply item, and the constructor's kind chooses the branch.
 * Kind 0 takes a Boolean and, when it is true, submits a like for the holder's reply. Any other
 * kind takes a View and shows CompleteUserNameDialog, handing it a kind-0 callback for the same
 * item.
 */
package com.quavoro.question.ui.answerdetail.comment.second

import android.view.View
import com.quavoro.question.databinding.QaItemReplySecondBinding
import com.quavoro.question.model.ReplyModel
import com.quavoro.question.ui.answerdetail.comment.base.ReplyCommon
import com.quavoro.question.ui.dialog.CompleteUserNameDialog

class SecondReplyCallback(
    private val adapter: ReplyListAdapter,
    private val holder: ReplyListAdapter.SecondReplyViewHolder,
    private val binding: QaItemReplySecondBinding,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val adapter = this.adapter
        val binding = this.binding
        val holder = this.holder
        if (kind == 0) {
            if (value as Boolean) {
                val common: ReplyCommon = adapter.replyOf(holder)
                binding.likeButton.isClickable = false
                // This cast throws ClassCastException if the holder's reply is any ReplyCommon
                // other than ReplyModel.
                val reply = common as ReplyModel
                adapter.replyActions.submitLike(
                    reply.id,
                    reply.commentId,
                    7,
                    reply.isLiked
                )
                reply.setDoLiking()
            }
        } else (value as View).let { view ->
            // Runs the kind-0 callback once the user name is completed
            CompleteUserNameDialog.showIfNeeded(view.context, SecondReplyCallback(adapter, holder, binding, 0))
        }
    }
}
