/*
 * Handles the city popup's two buttons, chosen by mode: 0 resets and any other value confirms.
 * Reset walks every CityAdapter in the popup's concatAdapter. It leaves only the default city
 * selected in the popup's current category and empties every other category. Confirm copies the
 * popup's map into mPositionRecord, passes it to the popup callback and dismisses.
 */
package com.quavoro.alumni.ui.positions

import android.view.View
import com.quavoro.alumni.ui.positions.adapter.CityAdapter

class CityListClickListener(
    private val popup: CityListPopupView,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // 重置：当前省份只保留默认城市，其他省份清空
                popup.concatAdapter.adapters.forEach { adapter ->
                    adapter as CityAdapter
                    // The cast assumes every adapter in concatAdapter is a CityAdapter and throws
                    // ClassCastException otherwise.
                    val equalCity = adapter.cityModel.category == popup.category
                    val selectedNames = adapter.selectedNames
                    if (equalCity) {
                        val size = selectedNames.size
                        val defName = adapter.defSelectCityName
                        // 只有1个，且被选中，则无需改动
                        if (size != 1 || !selectedNames.contains(defName)) {
                            selectedNames.clear()
                            selectedNames.add(defName)
                            // Positions 1 to the end are refreshed with payload 10; item 0 is not
                            // included.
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
            else -> {
                // 确定按钮
                if (popup.map.isEmpty()) {
                    // If nothing was chosen, the popup's own category and city become the single
                    // selection.
                    popup.map[popup.category] = hashSetOf(popup.city)
                }

                val selections = popup.map
                popup.mPositionRecord.clear()
                selections.forEach { (k, v) ->
                    if (v.isNotEmpty()) {
                        // Each set is copied so later edits to map do not change the record passed
                        // out. Empty sets are dropped.
                        popup.mPositionRecord[k] = HashSet(v)
                    }
                }
                // True only when the record holds exactly one category, that category is
                // popup.category, and its set contains popup.city. For example, {category: [city,
                // other]} gives true, but any second non-empty category gives false.
                val isResult = popup.mPositionRecord.size == 1 && popup.mPositionRecord[popup.category]?.contains(popup.city) == true
                popup.callback(popup.mPositionRecord, isResult)
                popup.dismiss()
            }
        }
    }

}
