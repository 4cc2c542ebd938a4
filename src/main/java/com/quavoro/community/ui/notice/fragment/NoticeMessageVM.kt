/*
 * Holds the notice screen's paging state and loaded list: pageInfo tracks the page, and
 * noticesLiveData carries each fetched page to the fragment.
 */
package com.quavoro.community.ui.notice.fragment

import androidx.lifecycle.MutableLiveData
import com.quavoro.baselibrary.paging.AppResponsePagingSource
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.community.api.privateApi
import com.quavoro.community.model.response.CommunityNoticeResponse
import com.quavoro.community.model.response.PrivateNotice
import com.quavoro.community.ui.category.PageInfo

class NoticeMessageVM : BaseViewModel() {

    var noticeType: Int = 0

    val pageInfo = PageInfo()
    val noticesLiveData = MutableLiveData<List<CommunityNoticeResponse>?>()

    class NoticePageSource(val noticeType: Int) : AppResponsePagingSource<PrivateNotice>() {

        // Passes the source's own noticeType, the key and the page size to getSystemMessage; a
        // null response throws a NullPointerException through !!.
        override suspend fun fetchPage(key: String?, pageSize: Int) =
            privateApi.getSystemMessage(
                noticeType,
                key,
                pageSize
            )!!

    }
}
