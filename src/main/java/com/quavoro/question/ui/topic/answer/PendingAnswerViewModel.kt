/*
 * Holds the state for listing a topic's pending answers: the topic id, the chosen sort type and a
 * LiveData slot for paged results. A factory lets the id be passed in at creation, and a paging
 * source fetches pages from the question API and reports the total count through a callback.
 */
package com.quavoro.question.ui.topic.answer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingData
import com.quavoro.baselibrary.paging.AppResponsePagingSource
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.PageResponse
import com.quavoro.question.api.questionApi
import com.quavoro.question.model.PendingAnswerModel

class PendingAnswerViewModel(val topicId: Long) : BaseViewModel() {

    var selectedType: SelectedType = SelectedType.NEW
    val pagingData = MutableLiveData<PagingData<PendingAnswerModel>>()

    companion object {
        // The returned factory ignores modelClass and always builds a PendingAnswerViewModel for
        // topicId; the cast is unchecked, so it only fits requests for this class.
        fun factory(topicId: Long): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PendingAnswerViewModel(topicId) as T
            }
        }
    }

    /**
     * topicId and selectedType are fixed when the source is built, so a type change only takes
     * effect with a new source.
     */
    class PageSource(
        private val topicId: Long,
        private val selectedType: SelectedType,
        private val countCallback: (Int) -> Unit
    ) : AppResponsePagingSource<PendingAnswerModel>() {
        override suspend fun fetchPage(
            next: String?, pageSize: Int
        ): AppResponse<PageResponse<List<PendingAnswerModel>>> {
            // Passes the type's API value and the next-page key; when the response has data,
            // countCallback gets its total before the response is returned, and nothing is
            // reported when data is null.
            return questionApi.getTopicPendingAnswers(
                topicId, selectedType.type, next, pageSize
            ).also { response -> response.data?.let { countCallback(it.total) } }
        }
    }
}
