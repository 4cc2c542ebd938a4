/*
 * Backs a message list for one qaType. The paging source fetches message pages and signals on a
 * shared conflated channel whenever a page loads without a keyword. Agree and cancel post the
 * server result to agreeLiveData. Comment and reply posts report completion through
 * loadingLiveData. Every network call runs in viewModelScope through launchCatch, and failures are
 * shown as error toasts.
 */
package com.quavoro.question.ui.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.paging.AppResponsePagingSource
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.PageResponse
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.question.api.questionApi
import com.quavoro.question.model.MessageModel
import com.quavoro.question.model.request.AgreeTargetRequest
import com.quavoro.question.model.request.CommentsRequest
import com.quavoro.question.model.request.ReplyRequest
import com.quavoro.question.ui.dialog.InputDialog
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class MessageListViewModel(val qaType: Int) : BaseViewModel() {

    /**
     * CONFLATED keeps only the latest value, so the send in fetchPage never suspends and a reader
     * sees only the newest flag.
     */
    val showChannel = Channel<Boolean>(Channel.CONFLATED)

    class PageSource(
        private val qaType: Int,
        private val havaShowChannel: Channel<Boolean>
    ) : AppResponsePagingSource<MessageModel>() {
        // apply hands the response itself back to the pager, so the channel send runs as a side
        // effect after getMessages returns.
        override suspend fun fetchPage(keyword: String?, page: Int): AppResponse<PageResponse<List<MessageModel>>> =
            questionApi.getMessages(qaType, keyword, page).apply {
                // Null and an empty keyword are treated the same; a keyword search leaves the
                // channel untouched.
                if (keyword == null || keyword.isEmpty()) {
                    havaShowChannel.send(false)
                }
            } as AppResponse<PageResponse<List<MessageModel>>>
    }

    val agreeLiveData = MutableLiveData<Any>()
    fun agree(targetId: Long) {
        viewModelScope.launchCatch(onError = { showErrorToast(it) }) {
            // agree and cancelAgree build the same request with the fixed value 4; only the
            // endpoint differs.
            val request = AgreeTargetRequest(targetId, 4)
            val result = questionApi.postAgree(request)
            // Both calls post to this one LiveData, so an observer cannot tell whether an agree or
            // a cancel produced a value.
            agreeLiveData.postValue(result.data)
        }
    }

    fun cancelAgree(targetId: Long) {
        viewModelScope.launchCatch(onError = { showErrorToast(it) }) {
            val request = AgreeTargetRequest(targetId, 4)
            val result = questionApi.deleteAgree(request)
            agreeLiveData.postValue(result.data)
        }
    }

    val loadingLiveData = MutableLiveData<Any>()
    fun postReviewInfo(postInfo: InputDialog.PostInputInfo) = viewModelScope.launchCatch(
        onError = {
            showErrorToast(it)
            loadingLiveData.postValue(false)
        }
    ) {
            when (postInfo) {
                is InputDialog.PostInputInfo.Comment -> {
                    // The text is trimmed before conversion, so null or whitespace-only input
                    // becomes null or "" and fails the check below.
                    val content = postInfo.text?.trim()
                        ?.toString()
                    // check throws IllegalStateException with this message, so empty input never
                    // reaches the API and is reported through onError, which also clears loading.
                    check(!content.isNullOrEmpty()) {
                        "评论内容不可以为空"
                    }
                    val request = CommentsRequest(postInfo.answerId, postInfo.commentId, content)
                    questionApi.postComment(request)
                    // Loading is cleared only after the post returns; onError clears it on the
                    // failure path too.
                    loadingLiveData.postValue(false)
                }

                is InputDialog.PostInputInfo.Reply -> {
                    val content = postInfo.text?.trim()
                        ?.toString()
                    check(!content.isNullOrEmpty()) {
                        "回复内容不可为空"
                    }
                    val request =
                        ReplyRequest(
                            postInfo.parentId,
                            postInfo.commentId,
                            postInfo.toUserId,
                            content,
                            postInfo.replyId
                        )
                    // Same as the comment branch: loading is cleared only after postReply returns.
                    questionApi.postReply(request)
                    loadingLiveData.postValue(false)
                }
            }
    }

}
