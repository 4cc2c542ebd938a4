package com.quavoro.community.ui.comment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.community.api.api
import com.quavoro.community.model.response.CommentDetailModel
import com.quavoro.community.ui.post.PostDetailVM
import com.quavoro.ktutils.core.launchCatch

class CommentDetailVM : PostDetailVM() {
    val replyList = MutableLiveData<Any>()
    val commentDetail = MutableLiveData<CommentDetailModel>()

    fun getReplyList(commentId: String) {
        viewModelScope.launchCatch {
            // The page number comes from the inherited pageInfo and is not advanced here.
            replyList.value = api.getReplyList(commentId, pageInfo.page).data
        }
    }


    /**
     * The first block shows a "not found" toast and sets commentDetail to null, so observers still
     * get an update when loading fails.
     */
    fun getCommentDetail(commentId: String) = viewModelScope.launchCatch({
        showToast("评论不存在")
        commentDetail.value = null
    }) {
        commentDetail.value = api.getCommentDetail(commentId).data
    }
}
