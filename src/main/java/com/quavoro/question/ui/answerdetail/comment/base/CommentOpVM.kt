package com.quavoro.question.ui.answerdetail.comment.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.question.ui.answerdetail.comment.CommentDataVM

/**
 * Operations on the thread identified by commentId. Results go into the shared commentData rather
 * than being returned.
 */
class CommentOpVM(
    val commentId: Long,
    val commentData: CommentDataVM,
) : BaseViewModel() {
    /**
     * Built on first use. NONE skips locking, so it must only be read from one thread.
     */
    val reviewCreator by lazy(LazyThreadSafetyMode.NONE) {
        LocalReviewCreator()
    }
    /**
     * True after a successful post, false after a failed one.
     */
    val postStatus = MutableLiveData<Boolean>()

    companion object {
        // Passes constructor arguments the default factory cannot. The cast is unchecked, so only
        // request CommentOpVM through it.
        fun factory(commentId: Long, commentData: CommentDataVM): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return CommentOpVM(commentId, commentData) as T
                }
            }
    }
}
