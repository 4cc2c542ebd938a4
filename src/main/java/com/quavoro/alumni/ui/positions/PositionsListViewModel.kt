/*
 * Holds the filter state for the positions list and supplies the paging source that queries with
 * it.
 */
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
        // These data refreshes run in viewModelScope, so they are cancelled when the view model is
        // cleared.
        AppDataFactory.verifyData(viewModelScope)
        CommonDataFactory.refreshInternFilterV2(viewModelScope)
        CommonDataFactory.refreshCompanyFilterV2(viewModelScope)
        filterParameter = FilterParameter()
    }
    /**
     * Inner, so every fetched page reads the current filterParameter, and changes made by
     * FilterMapHandler apply to the next load. sort1 is passed as its value, or null when no sort
     * is set.
     */
    inner class PageSource : AppResponsePagingSource<PositionsModel>() {
        override suspend fun fetchPage(key: String?, pageSize: Int) =
            alumniApi.getAlumniInterns(key, pageSize, filterParameter.sort1?.value, filterParameter.city1, filterParameter.degree1, filterParameter.empChance, filterParameter.internshipDuration, filterParameter.daysPerWeek, filterParameter.paymentPerDay, filterParameter.scale1, filterParameter.company1, filterParameter.ipo, filterParameter.nature, filterParameter.category, filterParameter.intention)
    }
}
