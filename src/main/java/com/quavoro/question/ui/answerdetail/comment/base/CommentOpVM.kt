/*
 * Runs the comment, reply, like and delete operations for one comment thread. Each public method
 * starts a coroutine in viewModelScope through launchCatch. That coroutine calls a matching
 * suspend action, and any thrown error is routed to a matching error handler; both are extension
 * functions on this class. Results reach the UI only through the shared CommentDataVM's LiveData
 * and through postStatus.
 */
package com.quavoro.question.ui.answerdetail.comment.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.question.ui.dialog.InputDialog.PostInputInfo
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.question.ui.answerdetail.comment.CommentDataVM

class CommentOpVM(
    val commentId: Long,
    val commentData: CommentDataVM,
) : BaseViewModel() {
    /**
     * Built on first use inside a post action. NONE mode skips locking, so it must only be touched
     * from the main-thread coroutines of viewModelScope.
     */
    val reviewCreator by lazy(LazyThreadSafetyMode.NONE) {
        LocalReviewCreator()
    }
    /**
     * Set true after a post gets a non-null response and false by postReviewError; it stays
     * unchanged when the response data is null.
     */
    val postStatus = MutableLiveData<Boolean>()

    /** 发布评论或回复 */
    fun postReviewInfo(info: PostInputInfo) {
        viewModelScope.launchCatch(onError = { postReviewError(it) }) {
            postReviewAction(info)
        }
    }

    /** 点赞/取消点赞评论（type 5）或回复 */
    fun likeComment(type: Int, targetId: Long, parentId: Long, isLiked: Boolean) {
        // The caller's parentId is passed as the last argument of both the action and the error
        // handler.
        viewModelScope.launchCatch(onError = { likeCommentError(it, type, targetId, parentId) }) {
            likeCommentAction(type, targetId, isLiked, parentId)
        }
    }

    /** 删除评论 */
    fun deleteComment(commentId: Long, position: Int) {
        // The list position is passed on as the depth argument of deleteCommentAction.
        viewModelScope.launchCatch(onError = { deleteCommentError(it) }) {
            deleteCommentAction(commentId, position)
        }
    }

    /** 删除回复：replyId 为父级回复，questionId 为根评论 */
    fun deleteReply(commentId: Long, position: Int, replyId: Long, questionId: Long, type: Int) {
        viewModelScope.launchCatch(onError = { deleteReplyError(it) }) {
            deleteReplyAction(commentId, position, type, replyId, questionId)
        }
    }

    companion object {
        /**
         * Needed because the default factory cannot supply constructor arguments; the cast is
         * unchecked since a CommentOpVM is returned for any requested class.
         */
        fun factory(commentId: Long, commentData: CommentDataVM): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return CommentOpVM(commentId, commentData) as T
                }
            }
    }
}
