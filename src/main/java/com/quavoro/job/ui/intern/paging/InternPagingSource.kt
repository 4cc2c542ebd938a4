/*
 * Feeds internship listings page by page from jobApi.getInterns to the base paging source, passing
 * each returned list through unchanged.
 */
package com.quavoro.job.ui.intern.paging

import com.quavoro.baselibrary.paging.BaseResponsePageSource
import com.quavoro.httplibrary.BaseResponse
import com.quavoro.job.api.jobApi
import com.quavoro.job_export.InternResponse

class InternPagingSource(
    private val params: MutableMap<String, String>
) : BaseResponsePageSource<List<InternResponse>, InternResponse>() {
    override suspend fun loadPage(pageNum: Int, loadSize: Int): BaseResponse<List<InternResponse>> {
        // This mutates the caller's map in place, so the last page number stays in it after
        // loading; loadSize is not used.
        params["page"] = pageNum.toString()
        return jobApi.getInterns(params)
    }

    override fun transform(response: List<InternResponse>): List<InternResponse> {
        return response
    }
}
