/*
 * Holds a CommentDataManager built lazily from the constructor arguments and turns what it reports
 * into LiveData for the fragment. loadComment runs the manager's loadData in viewModelScope; data
 * arrives through onDataChanged, and a thrown error sets refreshFlag to 1. Two
 * CommentViewModelCallback instances, tagged 0 and 1, are attached as the manager's helpers.
 */
package com.quavoro.question.ui.answerdetail.comment.thrid

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.question.model.CommentModel
import com.quavoro.question.ui.answerdetail.comment.CommentDataVM

class CommentDetailVM(
    val commentId: Long,
    val answerId: Long,
    val sourceTag: String?,
    val userId: Long,
    val commentData: CommentDataVM?
) : BaseViewModel() {

    companion object {
        fun factory(
            commentId: Long,
            answerId: Long,
            sourceTag: String?,
            userId: Long,
            commentData: CommentDataVM?
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is not checked, so every request receives a CommentDetailVM
                    // through an unchecked cast.
                    return CommentDetailVM(commentId, answerId, sourceTag, userId, commentData) as T
                }
            }
    }

    data class LoadedDataInfo(
        val items: List<CommentModel>,
        val isEnd: Boolean
    )

    /**
     * Holds the latest list and end flag from the manager; the fragment reads isEnd to decide
     * whether to fetch more.
     */
    val loadedComments = MutableLiveData<LoadedDataInfo>()

    val commentList = MutableLiveData<List<CommentModel>?>()

    val refreshFlag = MutableLiveData<Int>()

    /** Set when a comment of this page was posted (the manager's thirdPartyHelper reports it). */
    val commentSuccess = MutableLiveData<Boolean>()

    val dataManagerLazy = lazy(LazyThreadSafetyMode.NONE) {
        // The values go in the order the manager takes them: the commented subject's ids, the sort
        // ("hot"/"new") and the comment to show on top.
        CommentDataManager(commentId, answerId, sourceTag ?: "", userId, commentData!!).apply {
            onDataChanged = { list, isEnd -> loadedComments.value = LoadedDataInfo(list, isEnd) }
            thirdPartyHelper = CommentViewModelCallback(this@CommentDetailVM, 0)
            mDataStateIsError = CommentViewModelCallback(this@CommentDetailVM, 1)
        }
    }

    override fun onCleared() {
        // Reading value here builds the manager if nothing touched it before, and then unregisters
        // its observers.
        dataManagerLazy.value.unregisterObservers()
    }

    fun loadComment() {
        // An exception from loadData sets refreshFlag to 1, which the fragment uses to end the
        // footer load and pass the state on.
        viewModelScope.launchCatch(
            onError = {
                refreshFlag.value = 1
            }
        ) {
            dataManagerLazy.value.loadData()
        }
    }
}
