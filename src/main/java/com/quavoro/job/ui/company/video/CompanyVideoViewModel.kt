/*
 * Looks up the TV service once per view model and defines the paging source that loads a company's
 * videos page by page through that service.
 */
package com.quavoro.job.ui.company.video

import com.quavoro.baselibrary.paging.AppPagePagingSource
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.export_tv.TvService
import com.quavoro.export_tv.model.CompanyTvModel
import com.quavoro.httplibrary.AppPage
import com.quavoro.httplibrary.AppResponse
import com.xiaojinzi.component.impl.service.ServiceManager

class CompanyVideoViewModel : BaseViewModel() {
    /**
     * The type is nullable, while PageSource needs a non-null service, so callers have to check it
     * first.
     */
    val tvService: TvService? = ServiceManager.get(TvService::class)

    class PageSource(
        val companyUuid: String?,
        val service: TvService
    ) : AppPagePagingSource<CompanyTvModel>() {
        // A null companyUuid is sent as an empty string, and the response is cast to the paged
        // model type without a check.
        @Suppress("UNCHECKED_CAST")
        override suspend fun fetchPage(page: Int, pageSize: Int) =
            service.getCompanyTvApi(companyUuid.orEmpty(), page, pageSize) as AppResponse<AppPage<CompanyTvModel>>
    }
}
