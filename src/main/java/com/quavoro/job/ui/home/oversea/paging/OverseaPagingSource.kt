/*
 * Fetches overseas internship pages through jobApi and turns each response into holder items,
 * inserting ads only into page 1.
 */
package com.quavoro.job.ui.home.oversea.paging

import com.quavoro.baselibrary.paging.BaseResponsePageSource
import com.quavoro.job.api.jobApi
import com.quavoro.job.model.OverseaJobResponse
import com.quavoro.job.ui.common.AdInsertHelper
import com.quavoro.job_export.IInternHolder

class OverseaPagingSource(val queryParams: HashMap<String, String>) :
    BaseResponsePageSource<OverseaJobResponse, IInternHolder>() {
    override suspend fun fetchPage(page: Int, pageSize: Int): com.quavoro.httplibrary.BaseResponse<OverseaJobResponse> {
        // The shared map is changed in place, so getItems reads whichever page was last written
        // here and must follow the matching fetchPage call.
        queryParams["page"] = "$page"
        return jobApi.getOverseaJobs(queryParams)
    }

    override fun getItems(data: OverseaJobResponse): List<IInternHolder> {
        val items = data.interns ?: emptyList()
        val ads = data.adInfos ?: emptyList()
        // A missing page entry gives null, which is not 1, so such a page gets no ads.
        val isFirstPage = queryParams["page"]?.toInt() == 1
        // Ads are only mixed into the first page
        return if (isFirstPage) {
            AdInsertHelper.insertAd("Job_Intern_Recommend", items, ads)
        } else {
            items
        }
    }
}
