/*
 * Removes from a stream of company pages every item equal to an entry of the given list, with
 * CompanyNotInListFilter as the per-item test; an empty list leaves the pages unchanged.
 */
package com.quavoro.job.ui.campus.morecompany

import androidx.paging.PagingData
import androidx.paging.filter

import com.quavoro.job.model.CampusCompanyListResponse

internal class FilterCompaniesByList :
    suspend (PagingData<CampusCompanyListResponse.Data>, List<CampusCompanyListResponse.Data>) -> PagingData<CampusCompanyListResponse.Data> {
    override suspend fun invoke(
        data: PagingData<CampusCompanyListResponse.Data>,
        list: List<CampusCompanyListResponse.Data>,
    ): PagingData<CampusCompanyListResponse.Data> = data.filter(CompanyNotInListFilter(list))
}
