/*
 * Runs the like on a first-level reply in two passes. Any caseIndex but 0 treats the value as the
 * clicked View and hands CompleteUserNameDialog.showIfNeeded a fresh handler for the same row with
 * caseIndex 0. That handler later gets a Boolean and sends the like only if it is true.
 */
package com.quavoro.question.ui.answerdetail.comment.second

import android.view.View
import com.quavoro.question.databinding.QaItemReplyFirstBinding
import com.quavoro.question.ui.dialog.CompleteUserNameDialog

class FirstReplyActionHandler(
    val adapter: ReplyListAdapter,
    val holder: ReplyListAdapter.FirstReplyViewHolder,
    val binding: QaItemReplyFirstBinding,
    val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            // Callback of the user name dialog: like the reply once it reports success
            0 -> {
                val completed = value as Boolean
                if (!completed) {
                    return
                }

                // Further clicks on actionTag stop reaching its handler; nothing here turns them
                // back on.
                binding.actionTag.isClickable = false
                with(ReplyListAdapter.getReplyFromHolder(holder)) {
                    adapter.listener.onLikeClick(id, 6, isPraise)
                    setDoLiking()
                }
            }

            else -> {
                CompleteUserNameDialog.showIfNeeded((value as View).context, FirstReplyActionHandler(adapter, holder, binding, 0))
            }
        }

    }
}
