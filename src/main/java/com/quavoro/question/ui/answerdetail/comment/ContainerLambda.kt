/*
 * Function object that a ReviewContainerDialogFragment uses either as its back-press action or to
 * open the reply page, chosen by type.
 */
package com.quavoro.question.ui.answerdetail.comment

import androidx.activity.OnBackPressedCallback

/** type 0: 返回键处理；其他: 打开回复页 */
class ContainerLambda(
    private val fragment: ReviewContainerDialogFragment,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // Throws ClassCastException unless p1 is an OnBackPressedCallback. Back on the
                // first page closes the dialog; on any other page it returns to page 0.
                p1 as OnBackPressedCallback
                if (fragment.binding.nextPager.currentItem == 0)
                    fragment.dismiss()
                else
                    fragment.showPage(0)
            }
            else -> {
                // Expects a Pair of (answer id, comment id) numbers; a null pair or a zero comment
                // id does nothing.
                val pair = p1 as Pair<*, *>?
                if (pair != null) {
                    val second = pair.second as Number
                    if (second.toLong() != 0L) {
                        val adapter = fragment.adapter
                        val first = (pair.first as Number).toLong()
                        val secondValue = second.toLong()
                        adapter.commentId = secondValue
                        adapter.answerId = first
                        // Zero has already returned above, so hasComment is false only for -111.
                        adapter.hasComment = secondValue != 0L && secondValue != -111L
                        fragment.showPage(1)
                    }
                }
            }
        }
    }
}
