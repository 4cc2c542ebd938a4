/*
 * Holds the comment screen's state as LiveData: the comment, a page of its replies, and the error
 * text and footer state when replies fail. Each load runs in viewModelScope through launchCatch,
 * whose error block fills the error fields instead of the data. Liking reads the loaded comment's
 * isLike.
 */
package com.quavoro.community.ui.comment

import com.chad.library.adapter4.loadState.LoadState
import com.quavoro.community.model.response.ReplyModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.community.api.api
import com.quavoro.community.model.response.CommentDetailModel
import com.quavoro.community.ui.post.PostDetailVM
import com.quavoro.ktutils.core.launchCatch

class CommentDetailVM : PostDetailVM() {
    val replyList = MutableLiveData<List<ReplyModel>>()

    /** Why the replies could not be loaded. */
    val errorTips = MutableLiveData<String?>()

    /** The reply list's footer state after a failed page. */
    val loadState = MutableLiveData<LoadState>()
    val commentDetail = MutableLiveData<CommentDetailModel>()

    fun getReplyList(commentId: String) {
        viewModelScope.launchCatch(onError = {
            loadState.value = LoadState.Error(it)
            errorTips.value = it.message
        }) {
            // A null response or null data yields an empty list; the page number comes from the
            // inherited pageInfo.
            replyList.value = api.getReplyList(commentId, pageInfo.page)?.data.orEmpty()
        }
    }

    /** Likes the comment, or takes the like back. */
    fun likeComment(commentId: String) {
        // With no comment loaded, the check is false, so a like is added.
        if (commentDetail.value?.isLike == true) cancelLike("comment", commentId) else addLike("comment", commentId)
    }


    fun getCommentDetail(commentId: String) = viewModelScope.launchCatch(onError = {
        showToast("评论不存在")
        commentDetail.value = null
    }) {
        commentDetail.value = api.getCommentDetail(commentId).data
    }
}
