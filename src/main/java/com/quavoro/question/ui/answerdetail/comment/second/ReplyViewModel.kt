/*
 * ReplyViewModel exposes LiveData for a reply thread screen and hands all loading to a
 * ReplyDataManager that it builds lazily. Each of the manager's listener slots gets a
 * ReplyViewModelCallback or ReplyViewModelDispatcher, and each of these receives this view model
 * plus an integer index. Loads run as coroutines in viewModelScope. A failed first load sets
 * loadingState to 1, while a failed load-more shows an error toast. The companion factory passes
 * in the ids and a shared CommentDataVM.
 */
package com.quavoro.question.ui.answerdetail.comment.second

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.question.model.CommentModel
import com.quavoro.question.ui.answerdetail.comment.CommentDataVM
import com.quavoro.question.ui.answerdetail.comment.base.ReplyCommon
import kotlinx.coroutines.launch

/**
 * Reply data 的统一管理类
 **/
class ReplyViewModel(
    private val questionId: Long,
    private val answerId: Long,
    private val commentId: Long,
    val replyId: Long,
    private val commentDataVM: CommentDataVM,
) : BaseViewModel() {

    val replyInfo = MutableLiveData<LoadedReplyInfo>()
    val addPosition = MutableLiveData<Int>()
    val topComment = MutableLiveData<CommentModel>()
    val topReply = MutableLiveData<ReplyCommon>()
    val replyTotal = MutableLiveData<Int>()
    val replyDeleted = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData<Int>()
    val commentPraised = MutableLiveData<Boolean>()

    /**
     * The manager is created on first access without synchronization, so it assumes access from a
     * single thread. Callbacks and dispatchers each get a distinct index per listener slot,
     * starting from 0 within each kind.
     */
    private val replyDataManager by lazy(LazyThreadSafetyMode.NONE) {
        ReplyDataManager(questionId, answerId, commentId, replyId, commentDataVM).apply {
            onDataChanged = ReplyViewModelCallback(this@ReplyViewModel, 0)
            adapter = ReplyViewModelCallback(this@ReplyViewModel, 1)
            mTopCommentLoadedListener = ReplyViewModelDispatcher(this@ReplyViewModel, 0)
            mTopReplyLoadedListener = ReplyViewModelDispatcher(this@ReplyViewModel, 1)
            mCommentReplyTotalListener = ReplyViewModelDispatcher(this@ReplyViewModel, 2)
            mAddReplyPosition = ReplyViewModelDispatcher(this@ReplyViewModel, 3)
            replyListener = ReplyViewModelDispatcher(this@ReplyViewModel, 4)
            mDataStateIsError = ReplyViewModelDispatcher(this@ReplyViewModel, 5)
        }
    }

    /**
     * This runs in the constructor, so the shared CommentDataVM has its LiveData reset before any
     * load is started.
     */
    init {
        commentDataVM.resetLiveData()
    }

    /**
     * Touching replyDataManager here creates the manager if nothing has loaded yet, just so its
     * observers can be unregistered.
     */
    override fun onCleared() {
        replyDataManager.unregisterObservers()
    }

    /**
     * Any Throwable from loadData is caught and turned into loadingState 1, so no failure escapes
     * the coroutine.
     */
    fun loadReply() {
        viewModelScope.launch {
            try {
                replyDataManager.loadData()
            } catch (e: Throwable) {
                loadingState.value = 1
            }
        }
    }

    /**
     * Unlike loadReply, a failure here leaves loadingState untouched and only reports the error
     * through showErrorToast.
     */
    fun onLoadMoreReply(parentReplyId: Long) {
        viewModelScope.launch {
            try {
                replyDataManager.loadMoreSecondReply(parentReplyId)
            } catch (e: Throwable) {
                showErrorToast(e)
            }
        }
    }

    data class LoadedReplyInfo(
        val replyList: List<ReplyCommon>,
        val isEnd: Boolean
    )

    companion object {
        fun factory(
            questionId: Long,
            answerId: Long,
            commentId: Long,
            replyId: Long,
            commentDataVM: CommentDataVM,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {

            // The cast is unchecked because create always builds a ReplyViewModel, whatever
            // modelClass is requested.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ReplyViewModel(
                    questionId,
                    answerId,
                    commentId,
                    replyId,
                    commentDataVM
                ) as T
            }
        }
    }
}
