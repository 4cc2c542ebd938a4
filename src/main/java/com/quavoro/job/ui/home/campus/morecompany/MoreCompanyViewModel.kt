/*
 * Backs the more-companies screen by filling the city and industry LiveData inherited from
 * AbsFilterViewModel and by building paging sources for the company list. Cities load once when
 * the view model is created, while industries load only when fetchIndustryList is called. Each
 * paging source captures filterGroups and filterItems at creation, so a filter change needs a new
 * source before results reflect it. Pages are numbered from 1 and advance by one until an empty
 * page arrives.
 */
package com.quavoro.job.ui.home.campus.morecompany

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.quavoro.httplibrary.ApiException
import com.quavoro.job.api.jobApi
import com.quavoro.job.model.CampusCompanyListResponse
import com.quavoro.job.model.CampusRecruitmentCity
import com.quavoro.job.model.CityItem
import com.quavoro.job.ui.home.campus.AbsFilterViewModel
import com.quavoro.ktutils.core.launchCatch
import kotlinx.coroutines.flow.MutableStateFlow

class MoreCompanyViewModel : AbsFilterViewModel() {
    val companies = MutableStateFlow<List<CampusCompanyListResponse.Data>>(listOf())

    init {
        getCityList()
    }

    fun fetchIndustryList() {
        viewModelScope.launchCatch {
            // A null msg publishes null. Otherwise only the entry whose category is exactly "不限"
            // starts selected.
            industryLiveData.value = jobApi.getCampusIndustries().msg?.also { industry ->
                industry.forEach { it.isSelected = it.category == "不限" }
            }
        }
    }

    fun getCityList() {
        // Each detail string becomes a CityItem that starts selected only when it equals "全国".
        viewModelScope.launchCatch {
            // A missing list still publishes an empty one
            cityLiveData.value = jobApi.getCampusCities().msg.orEmpty().map { city ->
                CampusRecruitmentCity(
                    city.category,
                    city.detail.map { CityItem(it, it == "全国") },
                )
            }
        }
    }

    /**
     * The company pages for the chosen cities (filterGroups) and industries (filterItems), each
     * joined by "|".
     */
    fun createPagingSource() =
        CompanyListPagingSource(filterGroups.joinToString("|"), filterItems.joinToString("|"))

    class CompanyListPagingSource(
        val city: String,
        val industry: String,
    ): PagingSource<Int, CampusCompanyListResponse.Data>() {
        // Every refresh restarts from page 1 rather than from the page near the user's scroll
        // position.
        override fun getRefreshKey(state: PagingState<Int, CampusCompanyListResponse.Data>): Int = 1

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CampusCompanyListResponse.Data> {
            // A response that fails isContinue is thrown as an ApiException and caught below. A
            // null msg or data instead gives an empty final page. Otherwise, page 3 with entries
            // yields next key 4, and an empty page yields no next key. The previous key is always
            // null, so loading only moves forward.
            return try {
                // The initial load has no key, so it starts at page 1.
                val page = params.key ?: 1
                val resp = jobApi.getCampusCompanies(city, industry, page, false)

                (if (resp.isContinue()) resp.msg else throw ApiException(
                    resp.code,
                    resp.errorMsg
                ))?.data?.run {
                    // An empty page ends the list
                    LoadResult.Page(
                        this,
                        null,
                        ifEmpty { null }?.run { page + 1 }
                    )
                } ?: LoadResult.Page(listOf(), null, null)
            } catch (e: Throwable) {
                // Any failure, including the thrown ApiException, becomes an error result instead
                // of crashing the pager.
                LoadResult.Error<Int, CampusCompanyListResponse.Data>(e)
            }
        }
    }
}
