/*
 * Holds the paging source for tabloid details, which fetches each page from the TvService module.
 */
package com.quavoro.message.ui.tabloid

import com.quavoro.baselibrary.paging.AppResponsePagingSource
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.export_tv.TvService
import com.quavoro.export_tv.model.TabloidDetailModel
import com.xiaojinzi.component.impl.service.ServiceManager

class TabloidVM : BaseViewModel() {
    class TabloidPageResource : AppResponsePagingSource<TabloidDetailModel>() {
        /**
         * The key is parsed as the page number, with 0 for a null or non-numeric key. A missing
         * TvService, or a null result from it, throws.
         */
        override suspend fun fetchPage(key: String?, pageSize: Int) =
            ServiceManager.get(TvService::class)?.getTabloidList("", key?.toIntOrNull() ?: 0)
                ?: throw Throwable("没有找到子模块")
    }
}
