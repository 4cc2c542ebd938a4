/*
 * Turns a reply-dialog submit (text plus anonymous flag) into a request, stores it in the
 * activity's `replyCache`, and asks the view model to check the text for sensitive words. The
 * cached request is sent later, once that check's result comes back.
 */
package com.quavoro.community.ui.comment

import com.quavoro.community.model.request.CommunityReplyRequest
import com.quavoro.community.model.response.ReplyModel

class CommentSubmitAction(
    private val request: CommunityReplyRequest?,
    private val model: ReplyModel?,
    private val activity: CommentDetailActivity,
) :(Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        p1 as String
        val anonymous = p2 as Boolean
        // A request passed in is changed in place rather than copied.
        val requestTemp = request ?: CommunityReplyRequest()
        requestTemp.cont = p1
        requestTemp.setAnonymous(anonymous)
        // With no reply model, the target is the comment, for example stype "comment" with the
        // comment's uuid. Otherwise it is that reply's `ruuid`.
        requestTemp.stype = if (model == null) "comment" else "reply"
        requestTemp.target_uuid = model?.ruuid ?: activity.commentUuid
        activity.replyCache = CommentDetailActivity.ReplyCache().apply {
            replyModel = model
            this.request = requestTemp
        }
        activity.viewModel.checkSensitiveWord(p1)
        return Unit
    }
}
