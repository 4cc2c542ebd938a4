/*
 * Backs an answer detail screen. On creation it fetches the answer through questionApi into
 * answerDetail, then offers like, collect and comment-refresh actions, each launched in
 * viewModelScope with its own error handler. Like and collect take the current state from the
 * caller and call the opposite endpoint, then report success or failure on likeResult or
 * collectResult. Comment loading goes to a lazily built manager. Instances come from factory so
 * the constructor arguments reach ViewModelProvider.
 */
package com.quavoro.question.ui.answerdetail.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.question.api.questionApi
import com.quavoro.question.model.AnswerDetailModel
import com.quavoro.question.model.request.AgreeTargetRequest
import com.quavoro.question.model.request.CollectTargetRequest
import com.quavoro.question.ui.answerdetail.comment.CommentDataVM
import kotlin.LazyThreadSafetyMode

class AnswerDetailFVM(
    val answerId: Long,
    private val sourceType: String,
    val commentVM: CommentDataVM
) : BaseViewModel() {
    /**
     * LazyThreadSafetyMode.NONE adds no locking. The manager is built on the first read of .value,
     * which refreshLatestComment performs.
     */
    val commentManager = lazy(LazyThreadSafetyMode.NONE) {
        AnswerDetailFragmentFunction(this, 9)() as CommentDataManager
    }
    val likeResult = MutableLiveData<Boolean>()
    val collectResult = MutableLiveData<Boolean>()

    @JvmField
    val answerDetail = MutableLiveData<AnswerDetailModel?>()
    val answerRefresh = MutableLiveData<Any>()
    val latestComment = MutableLiveData<Any?>()
    val commentState = MutableLiveData<Any?>()
    /**
     * Returns null until the first load sets a value, and also when the response carries no data.
     */
    fun getAnswerDetail(): AnswerDetailModel? = answerDetail.value

    /**
     * Loading starts at construction, so observers of answerDetail get data without calling
     * loadAnswerDetail themselves.
     */
    init {
        loadAnswerDetail()
    }

    /**
     * Reads the answer for this page; a failure posts to [answerRefresh].
     */
    fun loadAnswerDetail() {
        viewModelScope.launchCatch(
            onError = { answerRefresh.value = Unit },
            block = {
                answerDetail.value = questionApi.getAnswerDetail(answerId, sourceType).data?.apply {
                    // Overwrites the model's id with this page's answerId, so later code sees the
                    // id that was requested.
                    this.id = answerId
                }
            },
        )
    }


    /**
     * isCollected is the current state. For example, false calls postCollect and true calls
     * deleteCollect. collectResult becomes true only after that call returns.
     */
    fun collectAnswer(isCollected: Boolean) {
        viewModelScope.launchCatch(
            onError = { e -> onCollectAnswerError(e) },
            block = {
                val request = CollectTargetRequest(answerId, 4)
                if (!isCollected) {
                    questionApi.postCollect(request)
                } else {
                    questionApi.deleteCollect(request)
                }
                collectResult.value = true
            }
        )
    }

    /**
     * Posting false after the toast lets the observer roll back an optimistic toggle.
     */
    private suspend fun onCollectAnswerError(e: Throwable) {
        showErrorToast(e)
        collectResult.value = false
    }

    /**
     * Same flow as collectAnswer: false calls postAgree, true calls deleteAgree, then likeResult
     * is set.
     */
    fun likeAnswer(isLiked: Boolean) {
        viewModelScope.launchCatch(
            onError = { e -> onLikeAnswerError(e) },
            block = {
                val request = AgreeTargetRequest(answerId, 4)
                if (!isLiked) {
                    questionApi.postAgree(request)
                } else {
                    questionApi.deleteAgree(request)
                }
                likeResult.value = true
            }
        )
    }

    private suspend fun onLikeAnswerError(e: Throwable) {
        showErrorToast(e)
        likeResult.value = false
    }

    fun refreshLatestComment() {
        viewModelScope.launchCatch(
            onError = { e -> onRefreshLatestCommentError(e) },
            block = {
                commentManager.value.loadData()
            }
        )
    }

    /**
     * Only shows a toast. No LiveData changes on a failed refresh.
     */
    private suspend fun onRefreshLatestCommentError(e: Throwable) {
        showErrorToast(e)
    }

    companion object {
        fun factory(answerId: Long, sourceType: String, commentVM: CommentDataVM): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // Ignores modelClass and always builds AnswerDetailFVM from the captured
                // arguments, so the unchecked cast holds only when this class is the one
                // requested.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return AnswerDetailFVM(answerId, sourceType, commentVM) as T
                }
            }
    }
}
