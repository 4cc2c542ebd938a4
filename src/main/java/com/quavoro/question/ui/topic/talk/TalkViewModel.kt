/*
 * Holds the state of a topic's discussion list: the topic id, the chosen sort type (HOT by
 * default) and a LiveData for pages. The factory lets a ViewModelProvider build it with a topic
 * id. PageSource loads each page through questionApi with the type it was given, and reports the
 * total count whenever a page returns data.
 */
package com.quavoro.question.ui.topic.talk

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavoro.baselibrary.paging.AppResponsePagingSource
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.PageResponse
import com.quavoro.question.api.questionApi
import com.quavoro.question_export.QuestionModel

class TalkViewModel(val topicId: Long): BaseViewModel() {
    companion object {
        fun factory(topicId: Long): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The cast is unchecked, so this factory is only valid when the requested
                    // class is TalkViewModel.
                    return TalkViewModel(topicId) as T
                }
            }
        }
    }
    var selectedType: SelectedType = SelectedType.HOT
    val pagesLiveData: MutableLiveData<Any> = MutableLiveData<Any>()


    /**
     * PageSource keeps its own copy of the type, so changing the view model's selectedType has no
     * effect on a source that already exists.
     */
    class PageSource(
        val topicId: Long,
        val selectedType: SelectedType,
        val onCountLoaded: TalkActionHandler
    ): AppResponsePagingSource<QuestionModel>() {
        override suspend fun fetchPage(page: String?, pageSize: Int): AppResponse<PageResponse<List<QuestionModel>>> {
            val result = questionApi.getTopicDiscussion(topicId, selectedType.type, page, pageSize)
            // A response with null data skips the count callback but is still returned to the
            // pager.
            result.data?.let {
                onCountLoaded.invoke(it.total)
            }
            return result
        }
    }

}
