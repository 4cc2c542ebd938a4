/*
 * Handles taps on a comment's like control in two stages, chosen by kind. Kind 0 takes the tapped
 * View and passes a kind-1 copy of this action to CompleteUserNameDialog.showIfNeeded. Kind 1
 * takes a Boolean and, when it is true, sends the like.
 */
package com.quavoro.question.ui.answerdetail.comment.thrid

import android.view.View
import com.quavoro.question.databinding.QaItemCommentContentBinding
import com.quavoro.question.ui.dialog.CompleteUserNameDialog

class CommentContentClickAction(
    private val binding: QaItemCommentContentBinding,
    private val adapter: CommentListAdapter,
    private val holder: CommentListAdapter.CommentViewHolder,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val view = value as View
                CompleteUserNameDialog.showIfNeeded(view.context, CommentContentClickAction(binding, adapter, holder, 1))
            }
            else -> {
                // Any value other than true leaves the like state unchanged, and a non-Boolean
                // value throws ClassCastException.
                if (value as Boolean) {
                    // Clicks are turned off before the listener is called, so a second tap cannot
                    // start another like while doLiking is set.
                    binding.likeView.isClickable = false
                    adapter.mReviewItemClickListener.onLikeClick(holder.comment.id, 0L, 5, holder.comment.isPraise)
                    holder.comment.doLiking = true
                }
            }
        }
    }
}
