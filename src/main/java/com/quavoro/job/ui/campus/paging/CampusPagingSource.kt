/*
 * Loads pages of InternResponse items for the campus list through jobApi().fetchCampus and returns
 * each response's list.
 */
package com.quavoro.job.ui.campus.paging

import com.quavoro.baselibrary.paging.BaseResponsePageSource
import com.quavoro.job.api.jobApi
import com.quavoro.job.model.CampusResponse
import com.quavoro.job_export.InternResponse

internal class CampusPagingSource(private val params: HashMap<String, String>) :
    BaseResponsePageSource<CampusResponse, InternResponse>() {
    override suspend fun requestPage(pageNum: Int, loadSize: Int): CampusResponse {
        // Writes into the caller's own map, so it keeps the last page requested; loadSize is not
        // sent.
        params["page"] = pageNum.toString()
        return jobApi().fetchCampus(params)
    }

    override fun extractItems(response: CampusResponse): List<InternResponse> {
        return response.list
    }
}
