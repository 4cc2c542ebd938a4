/*
 * Fetches company info through getCompanyInfo with the stored id and code, returning the
 * BaseResponse without retry or caching.
 */
package com.quavoro.job.ui.company

import com.quavoro.httplibrary.BaseResponse
import com.quavoro.job.api.JobApiProvider
import com.quavoro.job.model.CompanyInfoResponse

class CompanyInfoFetcher(private val companyId: String, private val code: String) {
    suspend operator fun invoke(): BaseResponse<CompanyInfoResponse> =
        JobApiProvider.api().getCompanyInfo(companyId, code)
}
