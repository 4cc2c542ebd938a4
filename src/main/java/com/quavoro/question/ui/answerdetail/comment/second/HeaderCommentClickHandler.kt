/*
 * Runs a like on a header comment in two steps that share the same binding, adapter and holder.
 * Case 0 takes the clicked View and passes a case-1 copy of this handler to
 * CompleteUserNameDialog.showIfNeeded. Every other index takes a Boolean. When it is true, that
 * case disables the badge, reports the like with type code 5 and the comment's current isPraise,
 * then sets doLiking on the comment.
 */
package com.quavoro.question.ui.answerdetail.comment.second

import android.view.View
import com.quavoro.question.databinding.QaItemCommentContentBinding
import com.quavoro.question.ui.dialog.CompleteUserNameDialog

class HeaderCommentClickHandler(
    private val binding: QaItemCommentContentBinding,
    private val adapter: HeaderCommentAdapter,
    private val holder: HeaderCommentAdapter.HeaderViewHolder,
    private val caseIndex: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val view = p1 as View
                // The follow-up handler is built with case 1, so the like is only sent once
                // showIfNeeded reports back with true.
                CompleteUserNameDialog.showIfNeeded(
                    view.context,
                    HeaderCommentClickHandler(binding, adapter, holder, 1)
                )
            }
            else -> {
                // A non-Boolean argument throws ClassCastException here, and false sends nothing.
                val changed = p1 as Boolean
                if (changed) {
                    val comment = holder.comment
                    // The badge stops taking taps from here on, and no code in this handler makes
                    // it clickable again.
                    binding.badge.isClickable = false
                    adapter.listener.onLikeClick(
                        comment.id,
                        5,
                        comment.isPraise
                    )
                    holder.comment.doLiking = true
                }
            }
        }
    }
}
