/*
 * Loads pages of overseas intern listings by writing the page number into the caller's query map
 * and sending that map to jobApi; each response is returned as the page unchanged.
 */
package com.quavoro.job.ui.oversea.paging

import com.quavoro.baselibrary.paging.BaseResponsePageSource
import com.quavoro.job.api.jobApi
import com.quavoro.job_export.InternResponse

class OverseaPagingSource(private val params: MutableMap<String, String>) :
    BaseResponsePageSource<List<InternResponse>, InternResponse>() {

    override suspend fun loadPage(pageNum: Int, loadSize: Int): List<InternResponse> {
        // This changes the caller's own map, so after a load the map still holds the last page
        // that was requested.
        params.put("page", pageNum.toString())
        return jobApi.getOverseaInterns(params)
    }

    override fun transform(response: List<InternResponse>): List<InternResponse> {
        return response
    }
}
