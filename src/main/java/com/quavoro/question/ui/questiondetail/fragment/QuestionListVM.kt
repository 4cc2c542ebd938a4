/*
 * Shows the answers of one question as a paged list and, for the recommend type, adds a block of
 * similar questions. PageResource fetches answer pages and marks the similar-question spot with a
 * placeholder answer whose answerId is -1. pagingFlow wraps that source in a Pager. getListFollow
 * joins those pages with similarQuestions, which the init block loads, and turns each placeholder
 * into label strings plus the similar questions.
 */
package com.quavoro.question.ui.questiondetail.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.flatMap
import com.quavoro.baselibrary.paging.AppResponsePagingSource
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.PageResponse
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.question.api.questionApi
import com.quavoro.question.model.AnswerModel
import com.quavoro.question.model.SimilarQuestion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class QuestionListVM(
    val questionId: Long,
    val type: String
) : BaseViewModel() {

    companion object {
        /**
         * Builds the view model with the given id and type, which a no-argument creation path
         * cannot supply.
         */
        fun factory(questionId: Long, type: String): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return QuestionListVM(questionId, type) as T
                }
            }
    }

    var page = 0

    /**
     * Stays empty until the recommend-type request returns non-null data; getListFollow reads it
     * to fill the placeholder.
     */
    val similarQuestions = MutableStateFlow<List<SimilarQuestion>>(emptyList())

    init {
        // 推荐列表才需要相似问题
        if (type == "recommend") {
            getSimilarQuestionList()
        }
    }

    private fun getSimilarQuestionList() {
        viewModelScope.launchCatch(onError = { e ->
            showErrorToast(e)
        }) {
            // Only the final item gets isLast true, so three items mark index 2; null data leaves
            // the list unchanged.
            questionApi.getSimilarQuestions(questionId).data?.let { list ->
                similarQuestions.value = list.mapIndexed { index, item ->
                    item.apply { isLast = index == list.size - 1 }
                }
            }
        }
    }

    /** The answers of this question, page by page. */
    val pagingFlow: Flow<PagingData<AnswerModel>> = Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) {
        // The Pager calls this block each time it needs a new source, such as on refresh; cachedIn
        // keeps the loaded pages in viewModelScope.
        QuestionDetailSupplier(this, 4).invoke() as PageResource
    }.flow.cachedIn(viewModelScope)

    fun getListFollow(pagingFlow: Flow<PagingData<AnswerModel>> = this.pagingFlow): Flow<PagingData<Any>> {
        // combine re-runs whenever either flow emits, so pages loaded before the similar questions
        // arrive are rebuilt once they do.
        return combine(pagingFlow, similarQuestions) { pagingData, similars ->
            pagingData.flatMap { answer ->
                // answerId 为 -1 的占位项替换为相似问题列表
                return@flatMap buildList {
                    if (answer.answerId == -1L) {
                        // With no similar questions the placeholder yields no items and drops out
                        // of the list.
                        if (similars.isEmpty()) return@buildList
                        // At page 0 with three similar questions, a placeholder becomes five
                        // items: the label, the title string and the three questions.
                        if (page == 0) {
                            add("暂无回答")
                        }
                        add("相似问题title")
                        addAll(similarQuestions.value)
                    } else {
                        add(answer)
                    }
                }
            }
        }
    }

    class PageResource(
        val questionId: Long,
        val stype: String,
        val onTotalLoaded: QuestionListIndexListener
    ) : AppResponsePagingSource<AnswerModel>() {

        override suspend fun fetchPage(
            key: String?, pageSize: Int
        ): AppResponse<PageResponse<List<AnswerModel>>> {
            val response = questionApi.getQuestionAnswerStream(
                questionId, stype, next = key, limit = pageSize
            )
            // A response without data counts as a total of 0, and the listener is called on every
            // fetched page.
            val total = response.data?.total ?: 0
            onTotalLoaded(total)
            if (stype == "recommend") {
                // 推荐列表末尾追加 answerId 为 -1 的占位项，用于展示相似问题
                val data = response.data
                if (data == null) {
                    // With no data, the recommend list still gets a page holding only the
                    // placeholder, so the similar questions can still show.
                    return response.copy(data = PageResponse<List<AnswerModel>>().apply {
                        items = mutableListOf(
                            AnswerModel("", -1L, "", "", "", "", "", false, "", 1, null, null)
                        )
                    })
                }
                // Items are copied into a new list before the optional append; when total is under
                // 10, for example 7, each fetched page gets the placeholder at its end.
                data.items = ArrayList<AnswerModel>(data.items ?: ArrayList()).apply {
                    if (total < 10) {
                        add(AnswerModel("", -1L, "", "", "", "", "", false, "", 1, null, null))
                    }
                }
            }
            return response
        }
    }

}

