/*
 * Keeps the topic search keyword and provides a paging source that loads matching topics page by
 * page from the question API.
 */
package com.quavoro.question.ui.question.fragment

import com.quavoro.baselibrary.paging.AppResponsePagingSource
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.question.api.questionApi
import com.quavoro.question.model.TopicModel

class AddTopicViewModel : BaseViewModel() {

    var searchKeyword = ""

    /**
     * The keyword is fixed for each instance, so a new search needs a new PageResource.
     */
    class PageResource(private val keyword: String) :
        AppResponsePagingSource<TopicModel>() {

        override suspend fun fetchPage(pageKey: String?, pageSize: Int) =
            questionApi.searchTopics(keyword, pageKey, pageSize)
    }

}
