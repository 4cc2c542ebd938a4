/*
 * Suspends while collecting configFlow. An emission equal to the current CityConfig.city resets
 * the third-filter header state and refreshes the list. Any other value is only stored as the new
 * CityConfig.city.
 */
package com.quavoro.job.ui.home.recommend

import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.job.ui.home.recommend.popup.InternFilter
import com.quavoro.student.baselibrary.config.configFlow
import com.quavoro.student.user.utils.UserConfig

suspend fun JobRecommendFragment.collectConfigChanges() {
    configFlow.collect { city ->
        if (city == CityConfig.city) {
            val viewModel = viewModel
            // 性质为 xz 时去掉这几项筛选条件
            if (UserConfig.getInstance().storage.getString("KEY_NATURE", "sx") == "xz") {
                // A null filterParams stays null through the safe call, and every key other than
                // these four is kept.
                viewModel.filterParams = viewModel.filterParams?.filterKeys {
                    it != "internship_duration" &&
                        it != "days_per_week" &&
                        it != "payment_per_day" &&
                        it != "emp_chance"
                }
            }
            // Selected is cleared here, while activated is recomputed from InternFilter for the
            // same text and arrow pair.
            headerFilterBinding.thirdFilterText.isSelected = false
            headerFilterBinding.thirdFilterText.isActivated =
                InternFilter.hasActiveFilterOptional(3, null)
            headerFilterBinding.secondArrowImage.isSelected = false
            headerFilterBinding.secondArrowImage.isActivated =
                InternFilter.hasActiveFilterOptional(3, null)

            this.viewModel.refresh()
        } else {
            // A differing city is only recorded on this emission, and nothing is refreshed.
            CityConfig.city = city;
        }
    }
}
