package com.quavoro.question.ui.answerdetail.comment.second

import android.view.View
import com.quavoro.question.databinding.QaItemReplySecondBinding
import com.quavoro.question.model.ReplyModel
import com.quavoro.question.ui.dialog.CompleteUserNameDialog

class SecondReplyActionHandler(
    val adapter: ReplyListAdapter,
    val holder: ReplyListAdapter.SecondReplyViewHolder,
    val binding: QaItemReplySecondBinding,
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

                // Turned off before the like call, so further taps on the tag are ignored from
                // here on.
                binding.tagText.isClickable = false
                // The cast throws ClassCastException if the holder's reply is any other
                // ReplyCommon.
                with(ReplyListAdapter.getReplyFromHolder(holder) as ReplyModel) {
                    // First-level replies send 6 with only the id, while this call sends the id,
                    // firstReplyId and 7.
                    adapter.listener.onLikeClick(id, firstReplyId, 7, isPraise)
                    doLiking = true
                }
            }

            else -> {
                // A non-zero caseIndex requires value to be a View, and the callback is rebuilt
                // with index 0.
                CompleteUserNameDialog.showIfNeeded((value as View).context, SecondReplyActionHandler(adapter, holder, binding, 0))
            }
        }
    }
}
