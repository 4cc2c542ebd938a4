/*
 * Builds a reply from the typed text and anonymity flag, stores it on the activity as the pending
 * comment, then asks the view model to check the text for sensitive words.
 */
package com.quavoro.community.ui.post

import com.quavoro.community.model.request.CommunityReplyRequest
import com.quavoro.community.model.response.CommentModel

class CommentReplyAction(
    private val request: CommunityReplyRequest?,
    private val model: CommentModel?,
    private val activity: PostDetailActivity,
) : (String, Boolean) -> Unit {
    override fun invoke(content: String, anonymous: Boolean) {
        val r = request ?: CommunityReplyRequest()
        r.cont = content
        r.setAnonymous(anonymous)
        // A null model means the reply targets the post, so the type becomes post and the target
        // is the post uuid.
        r.stype = if (model == null) {
            "post"
        } else {
            "comment"
        }
        r.target_uuid = model?.cuuid ?: activity.postUuid
        val cache = PostDetailActivity.CommentCache()
        cache.comment = model
        cache.request = r
        activity.commentCache = cache
        activity.viewModel.checkSensitiveWord(content)
    }
}
