/*
 * Loads the campus city filter when the view model is created, and the industry filter when
 * loadIndustries is called, into LiveData inherited from AbsFilterViewModel. Company results come
 * from a Pager whose source reads the selections joined at the moment each source is built.
 * companyList is a separate StateFlow for items added through prependCompany. It is emptied every
 * time the pager builds a new source, so prepended items last only until the next refresh.
 */
package com.quavoro.job.ui.campus.morecompany

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.quavoro.httplibrary.ApiException
import com.quavoro.job.api.jobApi
import com.quavoro.job.model.CampusCityListResponse
import com.quavoro.job.model.CampusCompanyListResponse
import com.quavoro.job.model.CampusRecruitmentCity
import com.quavoro.job.model.CityItem
import com.quavoro.job.ui.campus.AbsFilterViewModel
import com.quavoro.ktutils.core.safeLaunch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MoreCompanyViewModel: AbsFilterViewModel() {

    /**
     * Kept apart from the paged data. It holds only what prependCompany inserted since the last
     * source was created.
     */
    private val companyList = MutableStateFlow<List<CampusCompanyListResponse.Data>>(emptyList())

    init {
        // Only cities load here, while industries wait for an explicit loadIndustries call.
        loadCities()
    }

    private fun buildCityList(data: List<CampusCityListResponse>?): MutableList<CampusRecruitmentCity> {
        val arrayList = mutableListOf<CampusRecruitmentCity>()
        data?.forEach {
            val innerList = mutableListOf<CityItem>()
            val hotCityName = "全国"
            // Only a city whose name equals hotCityName gets the flag, and a null response yields
            // an empty list.
            it.cities.forEach { name ->
                innerList.add(CityItem(name, name.equals(hotCityName)))
            }
            arrayList.add(CampusRecruitmentCity(it.title, innerList))
        }
        return arrayList
    }

    override fun loadIndustries() {
        viewModelScope.safeLaunch {
            industryLiveData.value = jobApi().getIndustryList().data?.onEach {
                // Only the category matching that literal starts selected, and a null response
                // sets the LiveData to null.
                it.selected = it.category == "不限"
            }
        }
    }

    override fun loadCities() {
        viewModelScope.safeLaunch {
            cityLiveData.value = buildCityList(jobApi().getCityList().data)
        }
    }

    fun getCompanyFlow(): StateFlow<List<CampusCompanyListResponse.Data>> = companyList

    fun getCompanyPagingFlow(): Flow<PagingData<CampusCompanyListResponse.Data>> {
        // Each call builds a new Pager, with cachedIn sharing its pages across collectors until
        // viewModelScope ends.
        return Pager(
            PagingConfig(
                pageSize = 20,
                prefetchDistance = 20,
                initialLoadSize = 20,
                enablePlaceholders = false
            )
        ) {
            // The factory runs for every new source, so the filters are read again and prepended
            // items are dropped on each refresh.
            companyList.value = emptyList()
            CompanyListPagingSource(joinSelectedCities(), joinSelectedIndustries())
        }.flow.cachedIn(viewModelScope)
    }

    fun prependCompany(item: CampusCompanyListResponse.Data) {
        val old = companyList.value
        // Assigns a new list so the StateFlow emits: old [A, B] plus C gives [C, A, B].
        companyList.value =
            mutableListOf<CampusCompanyListResponse.Data>().also { it.add(item) }.also { it.addAll(old) }
    }

    private class CompanyListPagingSource(
        private val city: String,
        private val industry: String
    ) : PagingSource<Int, CampusCompanyListResponse.Data>() {
        /**
         * Every refresh restarts from page 1 instead of the visible position.
         */
        override fun getRefreshKey(state: PagingState<Int, CampusCompanyListResponse.Data>): Int? = 1

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CampusCompanyListResponse.Data> {
            // The first load has no key, so it starts at page 1. A non-empty page 3 gives nextKey
            // 4, and an empty page ends paging.
            val page = params.key ?: 1
            return try {
                val response = jobApi().getCampusCompanyList(city, industry, page)
                if (!response.isSuccess) {
                    // Turns a failed response into the LoadResult.Error built below.
                    throw ApiException(response.code, response.msg)
                }
                val companyList = response.data?.list
                if (companyList != null) {
                    LoadResult.Page(
                        data = companyList,
                        prevKey = null,
                        nextKey = if (companyList.isEmpty()) null else page + 1
                    )
                } else {
                    // A missing list ends paging with no items.
                    LoadResult.Page(emptyList(), null, null)
                }
            } catch (e: Throwable) {
                LoadResult.Error(e)
            }
        }
    }
}
