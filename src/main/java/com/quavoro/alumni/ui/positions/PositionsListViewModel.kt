package com.quavoro.alumni.ui.positions

import androidx.lifecycle.viewModelScope
import com.quavoro.alumni.api.alumniApi
import com.quavoro.alumni.model.PositionsModel
import com.quavoro.baselibrary.datafactory.AppDataFactory
import com.quavoro.baselibrary.paging.AppResponsePagingSource
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.student.baselibrary.CommonDataFactory

class PositionsListViewModel : BaseViewModel() {
    val filterParameter: FilterParameter
    init {
        // viewModelScope ties these option refreshes to this ViewModel's lifetime.
        AppDataFactory.verifyCityAList(viewModelScope)
        CommonDataFactory.refreshInternFilterV2(viewModelScope)
        CommonDataFactory.refreshCompanyFilterV2(viewModelScope)
        filterParameter = FilterParameter()
    }
    /**
     * Inner, so each fetch reads filterParameter at request time; later filter changes only take
     * effect on pages loaded after them.
     */
    inner class PageSource : AppResponsePagingSource<PositionsModel>() {
        /**
         * Unset filter fields pass through as null, and sort?.type is null when no sort is chosen.
         */
        override suspend fun fetchPage(key: String, page: Int) =
            alumniApi.getAlumniInterns(key, page, filterParameter.sort?.type, filterParameter.city, filterParameter.degree, filterParameter.empChance, filterParameter.internshipDuration, filterParameter.daysPerWeek, filterParameter.paymentPerDay, filterParameter.scale, filterParameter.xiaozhaoType, filterParameter.ipo, filterParameter.nature, filterParameter.category, filterParameter.intention)
    }
}
