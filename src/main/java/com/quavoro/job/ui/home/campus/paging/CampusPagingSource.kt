/*
 * Pages campus intern listings. fetchPage writes the page number into the shared queryParams map
 * and calls the campus API. getItems then takes the list out of the response and splices ads in
 * only for page 1. getItems reads the page back from queryParams, so it depends on running after
 * the fetchPage that set it.
 */
package com.quavoro.job.ui.home.campus.paging

import com.quavoro.baselibrary.paging.BaseResponsePageSource
import com.quavoro.httplibrary.BaseResponse
import com.quavoro.job.api.jobApi
import com.quavoro.job.model.CampusResponse
import com.quavoro.job.ui.common.AdInsertHelper
import com.quavoro.job_export.IInternHolder

class CampusPagingSource(
    val queryParams: HashMap<String, String>
) : BaseResponsePageSource<CampusResponse, IInternHolder>() {
    override fun getItems(response: CampusResponse): List<IInternHolder> {
        // A null data or adInfos field is treated as an empty list.
        var items = response.data ?: emptyList<IInternHolder>()
        val ads = response.adInfos ?: emptyList()
        val page = queryParams["page"]
        if (page?.toInt() == 1) {
            items = AdInsertHelper.insertAd(
                "Job_Campus_Recommend",
                items,
                ads
            )
        }
        return items
    }

    override suspend fun fetchPage(page: Int, pageSize: Int): BaseResponse<CampusResponse> {
        // This changes the map the caller passed in, not a copy.
        queryParams["page"] = page.toString()
        return jobApi.getCampusInterns(queryParams) // 校招页面
    }
}
