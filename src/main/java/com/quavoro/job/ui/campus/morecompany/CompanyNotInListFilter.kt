/*
 * Paging predicate that keeps a company only when no entry of the given list equals it.
 */
package com.quavoro.job.ui.campus.morecompany

import com.quavoro.job.model.CampusCompanyListResponse

internal class CompanyNotInListFilter(
    private val list: List<CampusCompanyListResponse.Data>,
) : suspend (CampusCompanyListResponse.Data) -> Boolean {
    override suspend fun invoke(data: CampusCompanyListResponse.Data): Boolean = data !in list
}
