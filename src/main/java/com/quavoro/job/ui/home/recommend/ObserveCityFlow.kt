/*
 * Follows CityConfig.cityFlow with collectLatest, showing each non-empty city in the header and
 * refreshing the list only when the city name changes.
 */
package com.quavoro.job.ui.home.recommend

import com.quavoro.baselibrary.config.CityConfig
import kotlinx.coroutines.flow.collectLatest

suspend fun JobRecommendFragment.observeCityFlow() {
    CityConfig.cityFlow.collectLatest { city ->
        if (city.isNotEmpty()) {
            headerFilterBinding.secondFilterText.text = city
            // Activated for any city other than "全国" (nationwide), so choosing a single city
            // highlights both the text and the arrow.
            headerFilterBinding.secondFilterText.isActivated = city != "全国"
            headerFilterBinding.firstArrowImage.isActivated = city != "全国"

            viewModel.mSelectedCitys = CityConfig.areaSet
            if (viewModel.mSelectCityName != city) {
                viewModel.mSelectCityName = city
                // Every emission first copies CityConfig.areaSet, but a changed city replaces it
                // with an empty set before refresh.
                viewModel.mSelectedCitys = hashSetOf()
                viewModel.refresh()
            }
        }
    }
}
