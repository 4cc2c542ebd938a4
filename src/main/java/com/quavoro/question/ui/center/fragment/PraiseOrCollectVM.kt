/*
 * Holds one user's praise or collection list state and loads its pages. For each page, PageSource
 * picks the agree or collection API from isPraisePage and collapses whitespace in each item's
 * text. It then passes the reported total to a callback and returns the response. Other code
 * writes items and totalCount, and instances come from factory, which captures both constructor
 * values.
 */
package com.quavoro.question.ui.center.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavoro.baselibrary.paging.AppResponsePagingSource
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.PageResponse
import com.quavoro.question.api.questionApi
import com.quavoro.question.utils.Utils
import com.quavoro.question_export.QuestionModel
import kotlinx.coroutines.flow.MutableStateFlow

class PraiseOrCollectVM(
    val isPraisePage: Boolean,
    val userUuid: String
) : BaseViewModel() {

    val totalCount: MutableLiveData<Int> = MutableLiveData()
    val items = MutableStateFlow<List<Long>>(emptyList())

    class PageSource(
        private val isPraisePage: Boolean,
        private val userUuid: String,
        private val totalCountCallback: Function1<Int, Unit>
    ) : AppResponsePagingSource<QuestionModel>() {

        // The token and page are passed unchanged to whichever API call is chosen.
        override suspend fun fetchPage(token: String?, page: Int): AppResponse<PageResponse<List<QuestionModel>>> {
            val response = if (!isPraisePage) {
                questionApi.getMyCollections(userUuid, token, page)
            } else {
                questionApi.getMyAgreeList(userUuid, token, page)
            }
            // Items are changed in place, so the returned response carries the collapsed title and
            // answer text.
            response.data?.items?.forEach {
                it.questionTitle = Utils.collapseWhitespace(it.questionTitle)
                it.answerContent = Utils.collapseWhitespace(it.answerContent)
            }

            // This runs on every fetched page, and a missing body reports 0.
            totalCountCallback.invoke(response.data?.total ?: 0)

            return response
        }

    }

    companion object {
        fun factory(isPraisePage: Boolean, userUuid: String): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored, and the cast to T is unchecked.
                    return PraiseOrCollectVM(isPraisePage, userUuid) as T
                }
            }
    }

}
