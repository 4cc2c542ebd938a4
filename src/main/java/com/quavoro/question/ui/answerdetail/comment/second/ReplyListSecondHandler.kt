/*
 * Routes callbacks from a second-level reply row to the reply list adapter's listener, reading the
 * bound reply through ReplyListAdapter.getReplyFromHolder when invoked. Cases 0 and 4 take the
 * clicked View and give CompleteUserNameDialog.showIfNeeded a copy of this handler set to case 1
 * or case 2. Those cases act only on a true Boolean, calling onSecondReplyTo with commentsId, two
 * reply ids and the nickname. Case 3 opens the author, and any index above 4 commits a reply with
 * type code 7.
 */
package com.quavoro.question.ui.answerdetail.comment.second

import android.view.View
import com.quavoro.question.model.FirstReplyModel
import com.quavoro.question.model.ReplyModel
import com.quavoro.question.ui.dialog.CompleteUserNameDialog

class ReplyListSecondHandler(
    private val adapter: ReplyListAdapter,
    private val holder: ReplyListAdapter.SecondReplyViewHolder,
    private val caseIndex: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val view = p1 as View
                CompleteUserNameDialog.showIfNeeded(
                    view.context,
                    ReplyListSecondHandler(adapter, holder, 1)
                )
            }
            1 -> {
                // A non-Boolean argument throws ClassCastException, and false sends nothing.
                val changed = p1 as Boolean
                if (changed) {
                    val abstractReplyModel = ReplyListAdapter.getReplyFromHolder(holder)
                    // For a FirstReplyModel the ids sent are id and 0. For a ReplyModel, case 1
                    // sends id first and firstReplyId second. Any other model type throws
                    // ClassCastException.
                    val replyId1 = if (abstractReplyModel is FirstReplyModel) {
                        abstractReplyModel.id
                    } else {
                        (abstractReplyModel as ReplyModel).id
                    }
                    // Example: a ReplyModel with id 42 and firstReplyId 7 is sent here as 42 and
                    // then 7.
                    val replyId2 = if (abstractReplyModel is ReplyModel) abstractReplyModel.firstReplyId else 0L
                    adapter.listener.onSecondReplyTo(
                        abstractReplyModel.commentsId,
                        replyId1,
                        replyId2,
                        abstractReplyModel.nickName,
                    )
                }
            }
            2 -> {
                // As in case 1, a non-Boolean argument throws and false sends nothing.
                val changed = p1 as Boolean
                if (changed) {
                    val abstractReplyModel = ReplyListAdapter.getReplyFromHolder(holder)
                    // Case 2 swaps the ReplyModel order, sending firstReplyId first and id
                    // second. A FirstReplyModel still gives id and 0.
                    val replyId1 = if (abstractReplyModel is FirstReplyModel) {
                        abstractReplyModel.id
                    } else {
                        (abstractReplyModel as ReplyModel).firstReplyId
                    }
                    // For the same ReplyModel with id 42 and firstReplyId 7, this case sends 7 and
                    // then 42.
                    val replyId2 = if (abstractReplyModel is ReplyModel) abstractReplyModel.id else 0L
                    adapter.listener.onSecondReplyTo(
                        abstractReplyModel.commentsId,
                        replyId1,
                        replyId2,
                        abstractReplyModel.nickName,
                    )
                }
            }
            3 -> {
                // Opens the user named by the reply's userUuid.
                val abstractReplyModel = ReplyListAdapter.getReplyFromHolder(holder)
                adapter.listener.onUserClick(abstractReplyModel.userUuid)
            }
            4 -> {
                val view = p1 as View
                CompleteUserNameDialog.showIfNeeded(
                    view.context,
                    ReplyListSecondHandler(adapter, holder, 2)
                )
            }
            else -> {
                // The eighth argument needs a ReplyModel, so any other model type throws
                // ClassCastException at the cast, after the other fields are read.
                val abstractReplyModel = ReplyListAdapter.getReplyFromHolder(holder)
                adapter.listener.onReplyCommit(
                    abstractReplyModel.id,
                    7,
                    abstractReplyModel.content,
                    abstractReplyModel.userUuid,
                    abstractReplyModel.isAnswerOwner,
                    abstractReplyModel.num,
                    abstractReplyModel.commentsId,
                    (abstractReplyModel as ReplyModel).firstReplyId
                )
            }
        }

    }
}
