/*
 * Keeps the question list's paging flow for the view and defines the paging source that loads each
 * page of one channel's topic stream. Before each page is handed on, every question's title and
 * answer text are passed through whitespace collapsing, and the same response object is returned.
 */
package com.quavoro.question.ui.home

import androidx.paging.PagingData
import com.quavoro.baselibrary.paging.AppResponsePagingSource
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.PageResponse
import com.quavoro.question.api.questionApi
import com.quavoro.question.utils.Utils
import com.quavoro.question_export.QuestionModel
import kotlinx.coroutines.flow.Flow

class QAHomeListViewModel : BaseViewModel() {

    /** The list's pages, cached in this view model's scope once the first view builds them. */
    var questions: Flow<PagingData<QuestionModel>>? = null

    class PageResource(
        private val channel: String,
    ) : AppResponsePagingSource<QuestionModel>() {
        /**
         * Items are edited in place. When the response has no data or no item list, it passes
         * through unchanged.
         */
        override suspend fun fetchPage(cursor: String?, page: Int): AppResponse<PageResponse<List<QuestionModel>>> {
            val result = questionApi.getTopicStream(channel, cursor, page)
            val items = result.data
            if (items != null) {
                val list = items.items
                if (list != null) {
                    for (item in list) {
                        item.questionTitle = Utils.collapseWhitespace(item.questionTitle)
                        item.answerContent = Utils.collapseWhitespace(item.answerContent)
                    }
                }
            }
            return result
        }
    }
}
