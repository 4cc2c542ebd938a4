/*
 * Loads a post's detail and comments, deletes posts, sends replies and checks text against a
 * sensitive-word endpoint. Each call runs as a coroutine in viewModelScope through launchCatch.
 * Results are published to MutableLiveData fields for observers. Errors are routed to
 * showErrorToast.
 */
package com.quavoro.community.ui.post

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.community.api.api
import com.quavoro.community.model.request.CommunityReplyRequest
import com.quavoro.community.model.response.CommentModel
import com.quavoro.community.model.response.PostDetailModel
import com.quavoro.community.ui.category.CommunityCategoryVM
import com.quavoro.ktutils.core.launchCatch

open class PostDetailVM: CommunityCategoryVM() {
    /**
     * Holds the uuid and stype of the deleted post; it is set only after deletePost returns.
     */
    val deleteResult = MutableLiveData<Pair<String?, String?>>()
    val commentList = MutableLiveData<List<CommentModel>?>()
    val sensitiveWordCheck = MutableLiveData<Boolean>()
    val postDetail = MutableLiveData<PostDetailModel?>()
    val replyResult = MutableLiveData<Pair<String?, String?>>()
    val comment = MutableLiveData<CommentModel?>()

    fun delete(postUuid: String?, stype: String?) = viewModelScope.launchCatch(
        onError = { showErrorToast(it) }
    ) {
        // A null stype ends the call silently, with no request and no toast.
        stype ?: return@launchCatch

        api.deletePost(postUuid.orEmpty(), stype)
        deleteResult.value = postUuid to stype
    }

    fun checkSensitiveWord(word: String?) = viewModelScope.launchCatch(
        onError = {
            showErrorToast(it)
            sensitiveWordCheck.value = false
        }
    ) {
        word ?: return@launchCatch
        // Null data counts as false, and the error handler also posts false, so observers get a
        // result unless word is null.
        sensitiveWordCheck.value = api.checkSensitiveWord(word)?.data ?: false
    }

    fun getComment(postUuid: String?, parentUuid: String?) = viewModelScope.launchCatch(
        onError = { showErrorToast(it) }
    ) {
        // Leaves the current value untouched when the response carries no list
        api.getPostComments(postUuid!!, cuuid = parentUuid, page = 0).data?.let { model ->
            comment.value = if (model.isNotEmpty()) model[0] else null
        }
    }

    fun getCommentList(postUuid: String) = viewModelScope.launchCatch(
        onError = { showErrorToast(it) }
    ) {
        // Uses pageInfo.page; null data replaces the whole list with null.
        commentList.value = api.getPostComments(postUuid, page = pageInfo.page, cuuid = null).data
    }

    fun getPostDetail(postUuid: String) = viewModelScope.launchCatch(
        onError = {
            showErrorToast(it)
            postDetail.value = null
        }
    ) {
        postDetail.value = api.getPostDetail(postUuid).data
    }

    fun reply(request: CommunityReplyRequest) = viewModelScope.launchCatch(
        onError = { showErrorToast(it) }
    ) {
        api.postReply(request)
        // Published only after postReply returns, echoing the request's target and stype.
        replyResult.value = request.target_uuid to request.stype
    }
}
