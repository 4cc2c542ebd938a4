/*
 * Serves two dialog callbacks, chosen by which public constructor was used; the constructors
 * differ only in argument order. Kind 0 sends the cached reply request, which is the "publish
 * anyway" path after the sensitive-word warning. Kind 1 reports the comment with the reason string
 * it receives.
 */
package com.quavoro.community.ui.comment

import android.view.View
import com.quavoro.community.model.request.ReportRequest
import com.quavoro.community.model.response.CommentDetailModel

class CommentReplyReportAction private constructor(
    private val kind: Int,
    private val activity: CommentDetailActivity,
    private val target: Any?,
) : (Any?) -> Any? {

    constructor(activity: CommentDetailActivity, request: CommentDetailActivity.ReplyCache) :
        this(0, activity, request)

    constructor(model: CommentDetailModel, activity: CommentDetailActivity) :
        this(1, activity, model)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as View
                // Throws if the cache holds no request, though a submit always stores one.
                activity.viewModel.reply((target as CommentDetailActivity.ReplyCache).request!!)
            }

            else -> {
                val reason = p1 as String
                val model = target as CommentDetailModel
                activity.viewModel.report(ReportRequest(model.cuuid, reason, "comment"))
            }
        }
        return Unit
    }
}
