/*
 * Turns a comment action into a callback: a private type code picks reporting or liking, and the
 * two public constructors, which differ only in argument order, fix that code.
 */
package com.quavoro.community.ui.post

import android.view.View
import com.quavoro.community.model.request.ReportRequest
import com.quavoro.community.model.response.CommentModel

class CommentActionHandler private constructor(
    private val type: Int,
    private val model: CommentModel,
    private val activity: PostDetailActivity,
) : (Any?) -> Unit {

    // Reports the comment with the reason passed to invoke
    constructor(model: CommentModel, activity: PostDetailActivity) : this(0, model, activity)

    // Likes the comment when its view is clicked
    constructor(activity: PostDetailActivity, model: CommentModel) : this(1, model, activity)

    override fun invoke(arg: Any?) {
        // Type 0 expects the report reason as a String; any other type expects the clicked View,
        // and any other argument makes the cast throw.
        when (type) {
            0 -> {
                ReportRequest(model.cuuid, arg as String, "comment").apply {
                    activity.viewModel.report(this)
                }
            }
            else -> {
                arg as View
                activity.viewModel.addLike("comment", model.cuuid)
            }
        }
    }
}
