/*
 * Opens the report screen for one comment or reply. Any reportType other than 5 is sent as type 6,
 * together with commentId.
 */
package com.quavoro.question.ui.answerdetail.comment.base

import android.view.View
import com.quavoro.question.ui.report.ReportActivity

class ReportClickAction(
    private val reportType: Int,
    private val fragment: CommentOpFragment<*>,
    private val commentId: Long
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        // 评论举报类型为 5，回复为 6
        val type = if (reportType == 5) {
            5
        } else 6
        ReportActivity.start(
            fragment.requireContext(),
            type,
            commentId
        )
    }
}
