package com.quavoro.job.ui.company

import com.quavoro.export_tv.model.CompanyTvModel
import com.quavoro.httplibrary.AppPage
import com.quavoro.httplibrary.AppResponse

/**
 * The API comes from the view model's tvApi rather than JobApiProvider.
 */
class CompanyTvFetcher(
    private val viewModel: CompanyDetailViewModel,
    private val companyId: String,
) {
    // Only the first page with a single entry is requested.
    suspend operator fun invoke(): AppResponse<AppPage<CompanyTvModel>> =
        viewModel.tvApi.getCompanyTvApi(companyId, 1, 1)
}
