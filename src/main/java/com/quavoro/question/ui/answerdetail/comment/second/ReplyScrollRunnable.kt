package com.quavoro.question.ui.answerdetail.comment.second

import com.google.android.material.sidesheet.OooO0O0

class ReplyScrollRunnable(
    val fragment: ReplyContainerFragment
) : Runnable {
    override fun run() {
        fragment.replyListAdapter.currentList.forEachIndexed { index, reply ->
            if (reply.id == fragment.commentId) {
                val currentReplyCommon =
                    fragment.viewModel.loadMore.value
                if (currentReplyCommon != null && fragment.showInput) {
                    fragment.showCompleteUserNameDialog(
                        fragment.answerIdLazy.value,
                        currentReplyCommon.nickName,
                        currentReplyCommon.id,
                    )
                    // Cleared so the name dialog opens only on the first matching run.
                    fragment.showInput = false
                }
                fragment.commentId = 0
                // The list sits after the header adapter, so the index is shifted by its count.
                // For example, index 2 with 1 header item scrolls to position 3.
                fragment.binding.rcv.scrollToPosition(index + fragment.headerAdapter.itemCount)
                fragment.binding.rcv.post(
                    OooO0O0(index, fragment, 1)
                )
            }
        }
    }
}
