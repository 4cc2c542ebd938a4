/*
 * Routes callbacks from a first-level reply row to the reply list adapter's listener. Each case
 * reads the bound reply through ReplyListAdapter.getReplyFromHolder at call time. Case 4 and any
 * index above 5 take the clicked View and give CompleteUserNameDialog.showIfNeeded a copy of this
 * handler built with case 2 or case 1. Those two cases then take a Boolean and start a reply only
 * when it is true. Case 0 opens the author, case 3 opens the comment, and case 5 commits a reply
 * with type code 6.
 */
package com.quavoro.question.ui.answerdetail.comment.second

import android.view.View
import com.quavoro.question.model.FirstReplyModel
import com.quavoro.question.ui.dialog.CompleteUserNameDialog

class ReplyListFirstHandler(
    private val adapter: ReplyListAdapter,
    private val holder: ReplyListAdapter.FirstReplyViewHolder,
    private val caseIndex: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val abstractReplyModel = ReplyListAdapter.getReplyFromHolder(holder)
                adapter.listener.onUserClick(abstractReplyModel.userUuid)
            }
            1 -> {
                // A non-Boolean argument throws ClassCastException, and false sends nothing.
                val changed = p1 as Boolean
                if (changed) {
                    val abstractReplyModel = ReplyListAdapter.getReplyFromHolder(holder)
                    // Case 1 casts to FirstReplyModel and sends id, so it throws for any other
                    // model type. Case 2 sends the model's own id instead.
                    adapter.listener.onReplyTo(
                        abstractReplyModel.commentsId,
                        abstractReplyModel.nickName,
                        (abstractReplyModel as FirstReplyModel).id,
                        )
                }
            }
            2 -> {
                val changed = p1 as Boolean
                if (changed) {
                    val abstractReplyModel = ReplyListAdapter.getReplyFromHolder(holder)
                    adapter.listener.onReplyTo(abstractReplyModel.commentsId, abstractReplyModel.nickName, abstractReplyModel.id)
                }
            }
            3 -> {
                val abstractReplyModel = ReplyListAdapter.getReplyFromHolder(holder)
                adapter.listener.onCommentClick(abstractReplyModel.id)
            }
            4 -> {
                val view = p1 as View
                CompleteUserNameDialog.showIfNeeded(
                    view.context,
                    ReplyListFirstHandler(adapter, holder, 2)
                )
            }
            5 -> {
                val abstractReplyModel = ReplyListAdapter.getReplyFromHolder(holder)
                // Besides the fields the header sends, this passes num and commentsId. The type
                // code here is 6, where the header uses 5 and second-level rows use 7.
                adapter.listener.onReplyCommit(
                    abstractReplyModel.id,
                    6,
                    abstractReplyModel.content,
                    abstractReplyModel.userUuid,
                    abstractReplyModel.isAnswerOwner,
                    abstractReplyModel.num,
                    abstractReplyModel.commentsId
                )
            }
            else -> {
                val view = p1 as View
                CompleteUserNameDialog.showIfNeeded(
                    view.context,
                    ReplyListFirstHandler(adapter, holder, 1)
                )
            }
        }

    }
}
