/*
 * Routes clicks in the city list popup by action: 0 dismisses, 1 leaves only the fixed city string
 * selected, and any other value confirms. Confirm calls CityListAdapter.syncSelection on the
 * adapter's itemCopies and items, then gathers each selected city name once. It marks matching
 * items across the view model's city groups, rebuilds filterGroups, passes the names to
 * actionHandler and dismisses.
 */
package com.quavoro.job.ui.home.campus.popup

import android.view.View
import com.quavoro.job.model.CityItem

class CityListClickListener(
    private val popupWindow: CityListPopupWindow,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            CANCEL_ACTION -> popupWindow.dismiss()
            UNLIMITED_ACTION -> {
                // If cityLiveData has no value yet, items is null and no flag is changed.
                val items = popupWindow.viewModel.cityLiveData.value?.flatMap { it.cityItem }
                items?.forEach {
                    // Every other item is cleared, so only entries equal to the fixed string stay
                    // selected.
                    it.isSelected = it.city == "\u5168\u56fd"
                }
                if (!popupWindow.viewModel.filterGroups.contains("\u5168\u56fd")) {
                    popupWindow.viewModel.filterGroups.add("\u5168\u56fd")
                }
                popupWindow.adapter.notifyDataSetChanged()
            }
            else -> {
                // Clearing first leaves filterGroups holding only this confirm's cities.
                popupWindow.viewModel.filterGroups.clear()
                val changedCityItems = mutableListOf<String>()
                val cityList = popupWindow.adapter
                CityListAdapter.syncSelection(cityList.itemCopies, cityList.items)
                cityList.items.forEach {
                    // Entries in items that are not CityItem are skipped.
                    if (it is CityItem && it.isSelected) {
                        if (!changedCityItems.contains(it.city)) {
                            changedCityItems.add(it.city)
                        }
                    }
                }
                val standardItems = popupWindow.viewModel.cityLiveData.value
                // Every item in every group is rewritten, so a city selected once ends selected in
                // each group that lists it.
                standardItems?.forEach { group ->
                    group.cityItem.forEach { item ->
                        item.isSelected = item.city in changedCityItems
                    }
                }
                changedCityItems.forEach {
                    if (!popupWindow.viewModel.filterGroups.contains(it)) {
                        popupWindow.viewModel.filterGroups.add(it)
                    }
                }
                popupWindow.actionHandler(changedCityItems)
                popupWindow.dismiss()
            }
        }

    }

    companion object {
        const val CANCEL_ACTION = 0
        const val UNLIMITED_ACTION = 1
    }
}
