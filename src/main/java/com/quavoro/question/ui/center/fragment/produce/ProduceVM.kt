/*
 * Holds the user UUID for a produce list screen and supplies a paging source that loads that
 * user's questions page by page. The factory builds the view model with the UUID, because the
 * default factory needs a no-argument constructor. Each fetched page reports the server's total
 * count through a callback and collapses whitespace in three text fields of every item before the
 * response goes back to the paging base class.
 */
package com.quavoro.question.ui.center.fragment.produce

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavoro.baselibrary.paging.AppResponsePagingSource
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.PageResponse
import com.quavoro.question.api.questionApi
import com.quavoro.question.model.ProduceModel
import com.quavoro.question.utils.Utils

class ProduceVM(val userUuid: String) : BaseViewModel(){
    val produceData = MutableLiveData<Any?>()

    companion object{

        fun factory(userUuid: String): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Returns a ProduceVM whatever class is requested, which is why the unchecked
                    // cast warning is suppressed.
                    return ProduceVM(userUuid) as T
                }
            }
        }
    }

    class PageSource(val userUuid: String,val countCallback: (Int) -> Unit) : AppResponsePagingSource<ProduceModel>() {
        override suspend fun fetchPage(page: String?, pageSize: Int): AppResponse<PageResponse<List<ProduceModel>>> {
            // The page cursor and page size come from the paging base class and go to the API
            // unchanged.
            val response = questionApi.getMyQuestions(userUuid, page, pageSize)
            response.data?.let{
                it.items?.let { list ->
                    countCallback.invoke(it.total)
                    list.forEach{ item ->
                        item.questionTitle = Utils.collapseWhitespace(item.questionTitle)
                        item.answerContent = Utils.collapseWhitespace(item.answerContent)
                        item.questionDescription = Utils.collapseWhitespace(item.questionDescription)
                    }
                }
            }
            return response
        }
    }
}
