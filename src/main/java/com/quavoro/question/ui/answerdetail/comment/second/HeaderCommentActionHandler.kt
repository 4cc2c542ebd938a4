/*
 * Routes one callback from the header comment to the adapter's listener, with the action fixed by
 * caseIndex when the handler is built. Case 0 opens the comment author's user. Case 1 and any
 * index above 2 start a reply to the comment. Case 2 commits a reply with type code 5.
 */
package com.quavoro.question.ui.answerdetail.comment.second

class HeaderCommentActionHandler(
    private val adapter: HeaderCommentAdapter,
    private val holder: HeaderCommentAdapter.HeaderViewHolder,
    private val caseIndex: Int
) : (Any?) -> Unit {
    /**
     * The argument is ignored, and every case reads holder.comment at call time, so it acts on
     * whichever comment the holder is bound to then.
     */
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                adapter.listener.onUserClick(holder.comment.userUuid)
            }
            1 -> {
                val commentModel = holder.comment
                adapter.listener.onReplyTo(commentModel.id, commentModel.nickName)
            }
            2 -> {
                val commentModel = holder.comment
                // The last argument is the reply total, or 0 when replyInfo is null.
                adapter.listener.onReplyCommit(
                    commentModel.id,
                    5,
                    commentModel.content,
                    commentModel.userUuid,
                    commentModel.isAnswerOwner,
                    commentModel.replyInfo?.total ?: 0,
                )
            }
            else -> {
                val commentModel = holder.comment
                adapter.listener.onReplyTo(commentModel.id, commentModel.nickName)
            }
        }
    }
}
