/*
 * Handles the results of two activity launches, chosen by index. Index 0 copies the returned city
 * and industry lists into the fragment's view model. Any other index takes the first chosen city
 * from the error adapter, dismisses thirdLazy's popup and stores that city in CityConfig.
 */
package com.quavoro.job.ui.home.campus

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.quavoro.baselibrary.config.CityConfig

class CampusActivityResultCallback(private val fragment: CampusRecruitmentFragment, private val index: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (index == 0) {
            if (result.resultCode != Activity.RESULT_OK) return
            val data = result.data ?: return
            val newCityList = data.getStringArrayListExtra("KEY_BUNDLE_CITY_LIST") ?: emptyList()
            val newValueList = data.getStringArrayListExtra("KEY_BUNDLE_INDUSTRY_LIST") ?: emptyList()
            // An empty or missing list keeps the previous selection instead of clearing it.
            if (newCityList.isNotEmpty()) {
                fragment.viewModel.filterGroups.clear()
                fragment.viewModel.filterGroups.addAll(newCityList)
            }
            if (newValueList.isNotEmpty()) {
                fragment.viewModel.filterItems.clear()
                fragment.viewModel.filterItems.addAll(newValueList)
            }
        } else {
            // This branch runs whenever data is present, whatever the result code.
            result.data?.let {
                // Falls back to "全国" when errorAdapterLazy yields null or no city is chosen.
                val city: String = fragment.errorAdapterLazy.value?.getChooseCityResult(it)?.firstOrNull()
                    ?: "全国"
                fragment.thirdLazy.value.dismiss()
                CityConfig.setCity(city)
            }
        }
    }
}
