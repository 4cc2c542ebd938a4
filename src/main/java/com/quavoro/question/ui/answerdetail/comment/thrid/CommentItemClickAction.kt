/*
 * Sends clicks on parts of a comment row to the adapter's mReviewItemClickListener, using the
 * comment bound to the holder. Kind 0 opens the author, kind 2 opens the more menu, and kind 1 and
 * any other kind start a reply.
 */
package com.quavoro.question.ui.answerdetail.comment.thrid

import android.view.View

class CommentItemClickAction(
    private val adapter: CommentListAdapter,
    private val holder: CommentListAdapter.CommentViewHolder,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The cast only checks that a View was passed; any other value throws ClassCastException.
        value as View
        when (kind) {
            0 -> adapter.mReviewItemClickListener.onUserClick(holder.comment.userUuid)
            1 -> adapter.mReviewItemClickListener.onReplyClick(holder.comment.id, holder.comment.nickName)
            2 -> {
                val listener = adapter.mReviewItemClickListener
                val info = holder.comment.replyInfo
                // A comment without replyInfo is reported as having 0 replies.
                val replyCount = info?.total ?: 0
                listener.onMoreClick(
                    holder.comment.id,
                    5,
                    holder.comment.content,
                    holder.comment.userUuid,
                    holder.comment.isMine,
                    replyCount
                )
            }
            else -> adapter.mReviewItemClickListener.onReplyClick(holder.comment.id, holder.comment.nickName)
        }
    }
}
