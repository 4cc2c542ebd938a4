/*
 * Moves async reply results into ReplyViewModel. Mode 0 wraps a reply list and a closed flag into
 * replyInfo. Any other mode takes an id and a Boolean and sets commentPraised.
 */
package com.quavoro.question.ui.answerdetail.comment.second

import com.quavoro.question.ui.answerdetail.comment.base.ReplyCommon

class ReplyViewModelCallback(
    val model: ReplyViewModel,
    val mode: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val replyList = first as MutableList<ReplyCommon>
                val isClose = second as Boolean
                model.replyInfo.value = ReplyViewModel.LoadedReplyInfo(replyList, isClose)
            }

            else -> {
                val commentId = first as Long
                val isEmpty = second as Boolean
                // Results whose id is not model.replyId are dropped.
                if (commentId == model.replyId) {
                    model.commentPraised.value = isEmpty
                }
            }
        }
    }
}
