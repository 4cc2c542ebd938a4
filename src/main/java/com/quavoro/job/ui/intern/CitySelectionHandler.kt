/*
 * Applies a picked city name to both city labels and the view model, then refreshes the paging
 * list so results reload for that city.
 */
package com.quavoro.job.ui.intern

import com.quavoro.baselibrary.config.CityConfig

class CitySelectionHandler(
    private val fragment: InternFragment
) {
    suspend fun handle(cityNameResult: String) {
        // An empty result leaves everything untouched.
        if (cityNameResult.length == 0) {
            return
        }
        fragment.fragmentBinding.filterBar.cityText.text = cityNameResult
        fragment.filterBinding.cityText.text = cityNameResult
        // Labels are highlighted for any name except "全国"; the filter bar copies this state.
        fragment.filterBinding.cityText.isActivated = cityNameResult != "全国"
        fragment.fragmentBinding.filterBar.cityText.isActivated =
            fragment.filterBinding.cityText.isActivated
        fragment.viewModel.setCityName(cityNameResult)
        fragment.viewModel.setCityCode(CityConfig.getCityCode())
        fragment.pagingAdapter.refresh()
    }
}
