package com.quavoro.job.ui.position

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.quavoro.job.ui.report.ReportActivity
import com.quavoro.job.ui.report.ReportType

/**
 * A bracketed part of the position's safety tips: drawn in the notice colour, a tap opens the report of
 * this position.
 */
class ReportNoticeColorSpan(private val activity: PositionInfoActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        ReportActivity.start(activity, activity.internUuid, ReportType.INTERN)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = 0xFF3C7AF7.toInt()
        ds.isUnderlineText = false
    }
}
