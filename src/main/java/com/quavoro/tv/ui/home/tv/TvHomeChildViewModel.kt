/*
 * Supplies the channel grid's paged data through HomePageSource. The fragment's Pager creates each
 * instance, and each one fetches pages of home activities for a single topic id.
 */
package com.quavoro.tv.ui.home.tv

import com.quavoro.baselibrary.paging.AppPagePagingSource
import com.quavoro.httplibrary.AppPage
import com.quavoro.httplibrary.AppResponse
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.tv.api.tvServers
import com.quavoro.tv.model.HomeModel

class TvHomeChildViewModel : BaseViewModel() {

    inner class HomePageSource(private val topicId: Int): AppPagePagingSource<HomeModel>() {
        override suspend fun fetchPage(page: Int, pageSize: Int): AppResponse<AppPage<HomeModel>> {
            // The page number itself is sent as the offset.
            return tvServers.getHomeActivities(industryId = topicId, offset = page, pageSize = pageSize)
        }
    }

}
