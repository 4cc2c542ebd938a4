/*
 * Finds the reply whose id matches fragment.commentId, shows the name dialog for the loaded reply
 * when showInput is set, scrolls there, then posts a highlight payload to that row and its
 * neighbours. Clearing commentId and showInput stops a later run from doing this again.
 */
package com.quavoro.question.ui.answerdetail.comment.second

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
                    fragment.showInput = false
                }
                fragment.commentId = 0
                // Reply positions come after the header adapter's rows, so index 3 with 2 header
                // items scrolls to 5.
                fragment.binding.rcv.scrollToPosition(index + fragment.headerAdapter.itemCount)
                fragment.binding.rcv.post {
                    // A type 2 row also refreshes the row before it, and a type 3 row after it too.
                    val adapter = fragment.replyListAdapter
                    var start = index
                    var count = 2
                    // Example: type 2 at index 4 with type 3 at index 5 gives start 3 and count 3.
                    if (adapter.getItemViewType(index) == 2) start = index - 1 else count = 1
                    if (index + 1 < adapter.itemCount && adapter.getItemViewType(index + 1) == 3) count++
                    adapter.notifyItemRangeChanged(start, count, "payloads_height_light")
                }
            }
        }
    }
}
