package com.quavoro.question.ui.answerdetail.comment.second

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.question.ui.answerdetail.comment.CommentDataVM
import kotlinx.coroutines.launch

/**
 * Reply data 的统一管理类
 **/
class ReplyViewModel(
    private val answerId: Long,
    private val commentId: Long,
    val replyId: Long,
    private val userId: Long,
    private val commentDataVM: CommentDataVM,
) : BaseViewModel() {

    val replyInfo = MutableLiveData<LoadedReplyInfo>()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()
    val loadMore = MutableLiveData<Boolean>()
    val loadMoreError = MutableLiveData<Boolean>()
    val toast = MutableLiveData<String>()
    val loadingState = MutableLiveData<Int>()
    val empty = MutableLiveData<Unit>()

    /**
     * NONE skips locking, so the manager must be first touched from one thread; all callers here
     * run on viewModelScope.
     */
    private val replyDataManager by lazy(LazyThreadSafetyMode.NONE) {
        ReplyDataManager(
            this,
            ReplyLiveData(this),
            ReplyErrorLiveData(this),
            ReplyEmptyLiveData(this),
            EmptyRefresh(this),
            ReplyLoadingLiveData(this),
            ReplyMoreErrorLiveData(this),
            ReplyMoreLiveData(this),
            FRQuestionRepoImpl(),
            commentDataVM,
        )
    }

    init {
        // commentDataVM is passed in from outside, so its LiveData is reset before this screen
        // observes it.
        commentDataVM.resetLiveData()
    }

    override fun reload() {
        replyDataManager.unregisterObservers()
    }

    fun loadReply() {
        viewModelScope.launch {
            try {
                replyDataManager.loadData()
            } catch (e: Throwable) {
                // Any failure of the first load is reported only through loadingState, with no
                // toast.
                loadingState.value = 1
            }
        }
    }

    fun onLoadMoreReply(parentReplyId: Long) {
        viewModelScope.launch {
            try {
                replyDataManager.loadMoreSecondReply(parentReplyId)
            } catch (e: Throwable) {
                // Load-more failures only show a toast and leave loadingState unchanged.
                showErrorToast(e)
            }
        }
    }

    data class LoadedReplyInfo(
        val replyList: List<ReplyEntity>,
        val hasMore: Boolean
    )

    companion object {
        fun factory(
            answerId: Long,
            commentId: Long,
            replyId: Long,
            userId: Long,
            commentDataVM: CommentDataVM,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {

            // create ignores modelClass and always builds a ReplyViewModel, so this factory must
            // only be used to request ReplyViewModel, or the cast fails where the result is used.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ReplyViewModel(
                    answerId,
                    commentId,
                    replyId,
                    userId,
                    commentDataVM
                ) as T
            }
        }
    }
}
