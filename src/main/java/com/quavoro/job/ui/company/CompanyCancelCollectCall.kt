/*
 * Sends a cancel-collect request for the stored company id on each invoke and returns the
 * BaseResponse.
 */
package com.quavoro.job.ui.company

import com.quavoro.httplibrary.BaseResponse
import com.quavoro.job.api.JobApiProvider

class CompanyCancelCollectCall(
    private val companyId: String,
) {
    suspend operator fun invoke(): BaseResponse<String> =
        JobApiProvider.api().companyCancelCollect(companyId)
}
