/*
 * Files a report against a company; the type argument is always "company", so only the id and code
 * vary.
 */
package com.quavoro.job.ui.company

import com.quavoro.httplibrary.BaseResponse
import com.quavoro.job.api.JobApiProvider

class CompanyReportCall(
    private val companyId: String,
    private val code: String,
) {
    suspend operator fun invoke(): BaseResponse<String> =
        JobApiProvider.api().report(companyId, "company", code)
}
