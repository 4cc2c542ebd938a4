/*
 * Posts a comment and, only when the API returns data, tells the callback true, caches the new
 * comment locally with the current creator's profile and points the selection and targetFinder at
 * it. If the post returns no data, the callback is never invoked. Either way, the letter detail is
 * reloaded while it is not yet marked replied, and commentJob is cleared at the end.
 */
package com.quavoro.community.ui.letterdetail.fragment

import com.quavoro.community.api.api
import com.quavoro.community.model.request.PrivateCommentRequest
import com.quavoro.community.model.response.TreeHoleComment
import com.quavoro.community.ui.letterdetail.fragment.db.LetterCommentDatabase

suspend fun LetterDetailFragmentVM.submitComment(request: PrivateCommentRequest, callback: ((Boolean) -> Unit)?) {
    val response = api.postComment(request).data
    response?.also{
        callback?.invoke(true)
        // The local insert and target update run only when both responseData and commentCreator
        // are non-null; otherwise only the callback fires.
        detailVm.responseData.value?.takeIf { detailVm.commentCreator != null }?.also{
            LetterCommentDatabase.getInstance().treeHoleCommentDao().insertComment(
                TreeHoleComment(response.cid, it.postId, request.type, request.content, detailVm.commentCreator!!.userInfo.headUrl,
                    true, detailVm.commentCreator!!.userInfo.name, "刚刚", detailVm.commentCreator!!.userInfo.userUuid,
                    false, System.currentTimeMillis()/1000, response.ipCity).apply {
                        replyInfo = TreeHoleComment.ReplyInfo(arrayListOf(),0, null)
                    })

            // A null selectedIndex stays null; 3 becomes 4.
            selectedIndex.value?.also{ selectedIndex.value = it+1 }
            // Reset first so no earlier target fields survive.
            targetFinder.reset()
            targetFinder.targetCommentId = response.cid
            targetFinder.targetReplyId = 0L
        }
    }
    // This runs even when postComment returned no data.
    detailResponse?.takeIf { !it.replied }?.also{
        getLetterDetail(true)
    }
    commentJob = null
}
