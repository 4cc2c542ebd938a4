/*
 * Supplies the paging source for the little list: each page request passes the cursor key and page
 * size straight to the server's getLittleList call.
 */
package com.quavoro.tv.ui.little.fragment

import com.quavoro.baselibrary.paging.AppResponsePagingSource
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.tv.api.tvServers
import com.quavoro.tv.model.LittleListModel

class LittleListVM : BaseViewModel() {

    class PageResource : AppResponsePagingSource<LittleListModel>() {
        override suspend fun fetchPage(key: String?, size: Int) =
            tvServers.getLittleList(key, size)
    }
}
