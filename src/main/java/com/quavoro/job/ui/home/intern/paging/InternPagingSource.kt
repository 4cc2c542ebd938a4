/*
 * Loads pages of intern jobs from jobApi through one shared params map, mixing ads into the first
 * page only.
 */
package com.quavoro.job.ui.home.intern.paging

import com.quavoro.baselibrary.paging.BaseResponsePageSource
import com.quavoro.job.api.jobApi
import com.quavoro.job.model.InternJobResponse
import com.quavoro.job.ui.common.AdInsertHelper
import com.quavoro.job_export.IInternHolder

/**
 * 实习列表 PagingSource，第一页插入广告
 */

class InternPagingSource(
    private val params: HashMap<String, String>,
) : BaseResponsePageSource<InternJobResponse, IInternHolder>() {

    override fun getItems(response: InternJobResponse): List<IInternHolder> {
        val interns = response.interns ?: emptyList()
        val adInfos = response.adInfos ?: emptyList()

        // The page number is read back from params, where fetchPage wrote it, so ads are inserted
        // on page 1 only; null interns or adInfos count as empty.
        return if (params["page"]?.toInt() == 1) {
            AdInsertHelper.insertAd(
                "Job_Intern_Recommend",
                interns,
                adInfos
            )
        } else interns
    }

    /**
     * The page is written into the same map that getItems checks afterwards.
     */
    override suspend fun fetchPage(page: Int, pageSize: Int) = run {
        params["page"] = page.toString()
        jobApi.getShixiInterns(params)
    }

}
