/*
 * Serves two actions for one reply, chosen by which constructor was used; the constructors differ
 * only in argument order. Kind 0 deletes the reply by its `ruuid`. Kind 1 reports it with the
 * reason string it is given.
 */
package com.quavoro.community.ui.comment

import android.view.View
import com.quavoro.community.model.request.ReportRequest
import com.quavoro.community.model.response.ReplyModel

class ReplyItemAction private constructor(
    private val kind: Int,
    private val activity: CommentDetailActivity,
    private val model: ReplyModel,
) : (Any?) -> Any? {

    constructor(activity: CommentDetailActivity, model: ReplyModel) : this(0, activity, model)

    constructor(model: ReplyModel, activity: CommentDetailActivity) : this(1, activity, model)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as View
                // The delete result is applied through the activity's kind-11 branch, which
                // matches on "reply".
                activity.viewModel.delete("reply", model.ruuid)
            }

            else -> {
                val reason = p1 as String
                activity.viewModel.report(ReportRequest(model.ruuid, reason, "reply"))
            }
        }
        return Unit
    }
}
