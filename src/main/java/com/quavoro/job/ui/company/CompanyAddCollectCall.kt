/*
 * Holds a company id and code and sends both to companyAddCollect each time the instance is
 * invoked.
 */
package com.quavoro.job.ui.company

import com.quavoro.httplibrary.BaseResponse
import com.quavoro.job.api.JobApiProvider

class CompanyAddCollectCall(
    private val companyId: String,
    private val code: String,
) {
    suspend operator fun invoke(): BaseResponse<String> =
        JobApiProvider.api().companyAddCollect(companyId, code)
}
