/*
 * Hands each paging snapshot to the company adapter; submitData suspends while that snapshot is
 * shown, until a newer one replaces it.
 */
package com.quavoro.job.ui.campus.morecompany

import androidx.paging.PagingData

import com.quavoro.job.model.CampusCompanyListResponse

internal class SubmitCompanyPagingData(
    private val activity: MoreCompanyActivity,
) : suspend (PagingData<CampusCompanyListResponse.Data>) -> Unit {
    override suspend fun invoke(data: PagingData<CampusCompanyListResponse.Data>) {
        activity.companyAdapter.submitData(data)
    }
}
