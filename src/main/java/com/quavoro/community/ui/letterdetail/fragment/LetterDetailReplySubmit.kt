/*
 * Posts a reply; on null data it only clears commentJob, without calling the callback.
 */
package com.quavoro.community.ui.letterdetail.fragment

import com.quavoro.baselibrary.webview.utils.ClickActionHandler
import com.quavoro.community.api.api
import com.quavoro.community.model.request.PrivateReplyRequest
import com.quavoro.community.ui.letterdetail.fragment.db.LetterCommentDatabase

suspend fun LetterDetailFragmentVM.submitReply(request: PrivateReplyRequest, callback: ((Boolean) -> Unit)?, content: String) {
    val response = api.postReply(request).data
    if (response == null) {
        commentJob = null
        return
    }

    // Type 2 deletes the cached comments under commentsId before the reply update.
    if (request.type == 2) {
        LetterCommentDatabase.getInstance().treeHoleCommentDao().deleteAllComments(request.commentsId)
    }
    // The callback fires before the local reply table is updated.
    callback?.invoke(true)
    LetterCommentDatabase.getInstance().treeHoleReplyDao().hideRepliesInRange(letterId, request.commentsId, response.cid, ClickActionHandler(request, content, this, response))

    selectedIndex.value?.also{ selectedIndex.value = it+1 }
    targetFinder.reset()
    // Unlike a comment, both the parent comment and the new reply are targeted.
    targetFinder.targetCommentId = request.commentsId
    targetFinder.targetReplyId = response.cid

    commentJob = null
}
