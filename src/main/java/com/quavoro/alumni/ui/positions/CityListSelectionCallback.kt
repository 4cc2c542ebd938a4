/*
 * Reacts to a city being picked in the popup list; depth is never read, and a deselection does
 * nothing. Picking anything other than the popup's own category and city removes the default city
 * from the current category's adapter. Picking exactly the popup's own city resets every adapter.
 * Afterwards only that category holds its default city, and all other categories are emptied.
 */
package com.quavoro.alumni.ui.positions

import com.quavoro.alumni.ui.positions.adapter.CityAdapter

class CityListSelectionCallback(
    private val popup: CityListPopupView
) : Function4<Boolean, String, String, Int, Unit> {
    override fun invoke(
        isSelected: Boolean,
        category: String,
        city: String,
        depth: Int
    ) {
        if (isSelected) {
            if (city != popup.city || category != popup.category) {
                // 选中的不是当前城市时，取消当前省份默认城市的选中
                val currentProvinceAdapter =
                    popup.concatAdapter.adapters.firstOrNull {
                        (it as CityAdapter).cityModel.category == popup.category
                    } as CityAdapter?
                currentProvinceAdapter?.apply {
                    // Only position 1 is refreshed, with payload 10, and only when remove reports
                    // the default name was actually in the set.
                    if (selectedNames.remove(defSelectCityName)) {
                        notifyItemChanged(1, 10)
                    }
                }
            } else {
                // 如果选中了同城市，则自动取消其他省份的选中
                popup.concatAdapter.adapters.forEach { adapter ->
                    adapter as CityAdapter
                    val equalProvince = adapter.cityModel.category == category
                    val selectedNames = adapter.selectedNames
                    if (equalProvince) {
                        val size = selectedNames.size
                        val defName = adapter.defSelectCityName
                        // 只有1个，且被选中，则无需改动
                        if (size != 1 || !selectedNames.contains(defName)) {
                            selectedNames.clear()
                            selectedNames.add(defName)
                            adapter.notifyItemRangeChanged(1, adapter.itemCount - 1, 10)
                        }
                    } else {
                        if (selectedNames.isNotEmpty()) {
                            selectedNames.clear()
                            adapter.notifyItemRangeChanged(1, adapter.itemCount - 1, 10)
                        }
                    }
                }
            }
        }
    }
}
