/*
 * Posts a new comment or reply. On a non-null response it builds the matching local model from the
 * signed-in user's profile and inserts it with commentData.addComment, so the list updates without
 * a reload. The content is trimmed first, and blank content throws, which sends control to
 * postReviewError. A comment produces a CommentModel; a reply produces a FirstReplyModel when
 * replyId is 0, and a ReplyModel otherwise.
 */
package com.quavoro.question.ui.answerdetail.comment.base

import com.quavoro.question.api.questionApi
import com.quavoro.question.model.CommentModel
import com.quavoro.question.model.FirstReplyModel
import com.quavoro.question.model.ReplyInfo
import com.quavoro.question.model.ReplyModel
import com.quavoro.question.model.request.CommentsRequest
import com.quavoro.question.model.request.ReplyRequest
import com.quavoro.question.ui.dialog.InputDialog.PostInputInfo

suspend fun CommentOpVM.postReviewAction(info: PostInputInfo) {
    val content = info.content?.trim()
    // The trimmed value is stored back on info, so input made only of spaces becomes empty and
    // fails the check below.
    info.content = content
    if (content.isNullOrEmpty()) {
        throw IllegalStateException("内容不可为空")
    }
    when (info) {
        is PostInputInfo.Comment -> {
            val response = questionApi.postComment(
                CommentsRequest(info.answerId, info.commentId, info.text!!)
            ).data
            // A null data payload skips the local insert, the toast and the postStatus update.
            if (response != null) {
                // Build the new comment locally from the current user's profile
                val creator = reviewCreator
                val text = info.text!!
                val replyInfo = ReplyInfo(ArrayList<FirstReplyModel>(), null, 0)
                val service = creator.userService
                // Each profile field falls back to an empty string when the user service or its
                // user info is null.
                val avatar = service?.getUserInfo()?.avatar ?: ""
                val nickname = service?.getUserInfo()?.name ?: ""
                val school = service?.getUserInfo()?.school ?: ""
                val uid = service?.getUserInfo()?.uuid ?: ""
                // Unix time in seconds
                val createTime = System.currentTimeMillis() / 1000
                // The literals "0" and "刚刚" are fixed display values. The timestamp comes from the
                // local clock, for example 1700000000123 ms becomes 1700000000.
                val commentModel = CommentModel(
                    text, avatar, response.commentsId, false, nickname, "0", replyInfo,
                    response.role, school, "刚刚", uid, false, createTime
                )
                // This is set before the insert, so postStatus observers fire before the new item
                // reaches commentData.
                postStatus.value = true
                commentData.addComment(commentId, commentModel)
                showToast("发布成功")
            }
        }
        is PostInputInfo.Reply -> {
            // Note the shift: info.parentId is sent as the answer id and info.commentId as the question id.
            val response = questionApi.postReply(
                ReplyRequest(
                    info.parentId,
                    info.commentId,
                    info.toUserId,
                    info.text!!,
                    info.replyId
                )
            ).data
            if (response != null) {
                postStatus.value = true
                // A replyId of 0 builds a FirstReplyModel whose parent field is info.parentId. Any
                // other value builds a ReplyModel keyed on info.replyId.
                if (info.replyId == 0L) {
                    val creator = reviewCreator
                    val at = response.at
                    val text = info.text!!
                    val service = creator.userService
                    val avatar = service?.getUserInfo()?.avatar ?: ""
                    val nickname = service?.getUserInfo()?.name ?: ""
                    val school = service?.getUserInfo()?.school ?: ""
                    val uid = service?.getUserInfo()?.uuid ?: ""
                    val createTime = System.currentTimeMillis() / 1000
                    val newItem = FirstReplyModel(
                        at, text, avatar, response.replyId, false, nickname, 0, "0",
                        response.role, school, "刚刚", uid, false, createTime,
                        info.toUserId, info.parentId, 3
                    )
                    commentData.addComment(commentId, newItem)
                    showToast("发布成功")
                } else {
                    // When info has no createTime, the server's at value is cleared before being
                    // copied, so the new ReplyModel is built without it.
                    if (info.createTime == 0L) {
                        response.at = null
                    }
                    val creator = reviewCreator
                    val at = response.at
                    val text = info.text!!
                    val service = creator.userService
                    val avatar = service?.getUserInfo()?.avatar ?: ""
                    val nickname = service?.getUserInfo()?.name ?: ""
                    val school = service?.getUserInfo()?.school ?: ""
                    val uid = service?.getUserInfo()?.uuid ?: ""
                    val createTime = System.currentTimeMillis() / 1000
                    val newItem = ReplyModel(
                        at, text, avatar, response.replyId, false, nickname, "0",
                        response.role, school, "刚刚", uid, false, createTime,
                        info.toUserId, info.replyId, 3
                    )
                    // Both reply kinds use the same addComment call as top-level comments, keyed
                    // on this VM's commentId.
                    commentData.addComment(commentId, newItem)
                    showToast("发布成功")
                }
            }
        }
    }
}
