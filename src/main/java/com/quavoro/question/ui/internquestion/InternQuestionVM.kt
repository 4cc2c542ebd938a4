/*
 * Holds the state of the internship question page: company info with the question count, the
 * server total, and questions posted locally. `getListFlow` builds a Pager whose source writes
 * `total` and `infoLiveData` on each fetch. It combines that pager with `items` and returns an
 * `InternListFlow`, which expands the header placeholder. `appendNewItem` replaces `items`, so
 * `combine` emits again and the list re-renders with the new head.
 */
package com.quavoro.question.ui.internquestion

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.paging.AppResponsePagingSource
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.PageResponse
import com.quavoro.question.api.questionApi
import com.quavoro.question.model.CompanyInfo
import com.quavoro.question.model.InternQuestionModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

internal class InternQuestionVM : BaseViewModel() {

    /**
     * The first value is the company info; the second is the question count shown to the user.
     */
    val infoLiveData =
        MutableLiveData<Pair<CompanyInfo?, Int>>()

    /**
     * Overwritten by every page fetch; the collector adds the local item count on top of it.
     */
    var total: Int = 0

    fun appendNewItem(
        questionId: Long,
        question: String
    ) {
        // Copies the list so that `items` receives a new instance. A StateFlow ignores an assigned
        // value that equals the current one.
        val buildItems = ArrayList(items.value)
        // An id of -1 clears the local list instead of adding to it; the refresh path uses this.
        if (questionId != -1L) {
            // 新提问
            val addItem = InternQuestionModel(null, questionId, question, 0)
            // Inserted at index 0, so the newest posted question shows first.
            buildItems.add(0, addItem)
        } else {
            // 刷新数据
            buildItems.clear()
        }
        items.value = buildItems
    }

    fun getListFlow(internUuid: String): Flow<PagingData<InternQuestionModel>> {
        // `cachedIn` lets repeated collections share the loaded pages for as long as
        // `viewModelScope` lives.
        val pagingFlow = Pager(PagingConfig(20)) {
            PageSource(internUuid)
        }.flow.cachedIn(viewModelScope)
        return InternListFlow(
            upstream = combine(pagingFlow, items) { data, list ->
                insertHeaderSeparator(data, list)
            },
            vm = this
        )
    }

    inner class PageSource(
        private val internUuid: String
    ) : AppResponsePagingSource<InternQuestionModel>() {

        override suspend fun fetchPage(
            pageKey: String?,
            pageSize: Int
        ): AppResponse<PageResponse<List<InternQuestionModel>>> {
            val response = questionApi
                .getInternQuestions(internUuid, pageKey, 20)
            val data = response.data
            // For example, questionNum 8 and answerNum 3 give a count of 11; a missing `data`
            // gives 0.
            val questionNumber = (data?.questionNum ?: 0) +
                    (data?.answerNum ?: 0)
            this@InternQuestionVM.total = questionNumber
            infoLiveData.value =
                data?.companyInfo to questionNumber
            @Suppress("UNCHECKED_CAST")
            return response as AppResponse<PageResponse<List<InternQuestionModel>>>
        }
    }

    /**
     * Initialized during construction, so it already exists before any method that reads it is
     * called.
     */
    val items =
        MutableStateFlow<List<InternQuestionModel>>(ArrayList())

    companion object {

        // Ignores `modelClass` and always returns a new `InternQuestionVM`.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return InternQuestionVM() as T
            }
        }
    }
}
