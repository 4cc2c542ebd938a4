/*
 * Supplies the delivery list screen with a page source that loads one tab's deliveries for a given
 * intern type, plus the current search keyword.
 */
package com.quavoro.message.ui.deliver

import com.quavoro.baselibrary.paging.BaseResponsePageSource
import com.quavoro.httplibrary.BaseResponse
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.message.api.msgApi
import com.quavoro.message.model.DeliverListResponse

class DeliverListViewModel : BaseViewModel() {

    class PagingSource(
        private val tabKey: TabKey,
        private val internType: String,
    ) :
        BaseResponsePageSource<List<DeliverListResponse>, DeliverListResponse>() {
        /**
         * The response body already is the page's item list.
         */
        override fun getItems(data: List<DeliverListResponse>): List<DeliverListResponse> {
            return data
        }

        /**
         * The tab's value, the page number and internType are sent. pageSize is not forwarded to
         * the request.
         */
        override suspend fun fetchPage(page: Int, pageSize: Int): BaseResponse<List<DeliverListResponse>> {
            return msgApi.fetchDeliverList(tabKey.value, page, internType)
        }

    }

    var searchKeyword = ""
}
