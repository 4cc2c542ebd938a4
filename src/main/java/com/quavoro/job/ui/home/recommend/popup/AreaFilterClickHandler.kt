/*
 * Click listener for the area popup's buttons. Mode 0 confirms: it closes the popup and, only when
 * the chosen set differs from CityConfig.areaSet, publishes it to AreaFilter.areaLiveData and
 * saves it under the "area" preference key. Any other mode resets the list so only "不限" stays
 * selected and empties the selection.
 */
package com.quavoro.job.ui.home.recommend.popup

import android.view.View
import com.quavoro.baselibrary.config.CityConfig

class AreaFilterClickHandler(val view: AreaFilterPopupView, val mode: Int) : (View) -> Unit {
    override fun invoke(p1: View) {
        when (mode) {
            0 -> {
                view.dismiss()
                val originSelected = CityConfig.areaSet
                val newSelected = HashSet(view.selectedAreas)
                // Set equality compares contents, so choosing the same areas in another order
                // neither notifies observers nor rewrites preferences.
                if (originSelected != newSelected) {
                    AreaFilter.areaLiveData.setValue(newSelected)
                    // 持久化选中的区域
                    with(CityConfig.preferences.edit()) {
                        putStringSet("area", newSelected)
                        apply()
                    }
                }
            }

            else -> {
                val filterView = view.binding.filterView
                filterView.filterList.forEach {
                    it.isSelected = it.value == "不限"
                }
                filterView.adapter.notifyDataSetChanged()
                view.selectedAreas.clear()
            }
        }
    }
}
